// Stand-in for the game engine's (tiled) sprite: position n/o, width K, visibility c, current tile (G), children, touch handling.
package fl;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public float n;
    public float o;
    public float K;
    public float height;
    public boolean c = true;
    public engine.TextureRegion region;
    public int tile;
    public a_2 parent;
    public final List<a_2> children = new ArrayList<>();

    public a_2(float x, float y, float width, float height, engine.TextureRegion region) {
        n = x;
        o = y;
        K = width;
        this.height = height;
        this.region = region;
    }

    /** Sets the position. */
    public void y(float x, float y) {
        n = x;
        o = y;
    }

    /** Sets the current tile of a tiled sprite. */
    public void G(int tile) {
        this.tile = tile;
    }

    public void attachChild(a_2 child) {
        child.parent = this;
        children.add(child);
    }

    /** Called with the touch action and the position inside the sprite; true when the touch was taken. */
    public boolean onAreaTouched(int action, float x, float y) {
        return false;
    }

    public float getSceneX() {
        return parent == null ? n : parent.getSceneX() + n;
    }

    public float getSceneY() {
        return parent == null ? o : parent.getSceneY() + o;
    }

    public boolean isShown() {
        return c && (parent == null || parent.isShown());
    }

    public boolean contains(float x, float y) {
        float left = getSceneX(), top = getSceneY();
        return x >= left && x < left + K && y >= top && y < top + height;
    }

    public void draw(Canvas canvas, Paint paint, float offsetX, float offsetY) {
        if (!c) return;
        float left = offsetX + n, top = offsetY + o;
        region.draw(canvas, paint, tile, left, top, left + K, top + height);
        for (a_2 child : children) {
            child.draw(canvas, paint, left, top);
        }
    }
}
