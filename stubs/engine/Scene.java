// Stand-in for the game engine's scene: its entities in drawing order, and the touch areas that touches go to.
package engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class Scene {
    public final List<Sprite> entities = new ArrayList<>();
    public final List<Sprite> touchAreas = new ArrayList<>();

    public void attachChild(Sprite entity) {
        entities.add(entity);
    }

    public void registerTouchArea(Sprite area) {
        touchAreas.add(area);
    }

    /** Hands a touch to the topmost visible touch area under it; true when that area took it. */
    public boolean onTouch(int action, float x, float y) {
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            Sprite area = touchAreas.get(i);
            if (area.isShown() && area.contains(x, y)) {
                return area.onAreaTouched(action, x - area.getSceneX(), y - area.getSceneY());
            }
        }
        return false;
    }

    public void draw(Canvas canvas, Paint paint) {
        for (Sprite entity : entities) {
            entity.draw(canvas, paint, 0, 0);
        }
    }
}
