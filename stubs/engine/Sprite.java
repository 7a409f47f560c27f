// Stand-in for the game engine's (tiled) sprite: position, width, visibility, current tile, children, touch handling.
package engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class Sprite {
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean visible = true;
    public TextureRegion region;
    public int tile;
    public Sprite parent;
    public final List<Sprite> children = new ArrayList<>();

    public Sprite(float x, float y, float width, float height, TextureRegion region) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.region = region;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Sets the current tile of a tiled sprite. */
    public void setCurrentTileIndex(int tile) {
        this.tile = tile;
    }

    public void attachChild(Sprite child) {
        child.parent = this;
        children.add(child);
    }

    /** Called with the touch action and the position inside the sprite; true when the touch was taken. */
    public boolean onAreaTouched(int action, float x, float y) {
        return false;
    }

    public float getSceneX() {
        return parent == null ? x : parent.getSceneX() + x;
    }

    public float getSceneY() {
        return parent == null ? y : parent.getSceneY() + y;
    }

    public boolean isShown() {
        return visible && (parent == null || parent.isShown());
    }

    public boolean contains(float x, float y) {
        float left = getSceneX(), top = getSceneY();
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    public void draw(Canvas canvas, Paint paint, float offsetX, float offsetY) {
        if (!visible) return;
        float left = offsetX + x, top = offsetY + y;
        region.draw(canvas, paint, tile, left, top, left + width, top + height);
        for (Sprite child : children) {
            child.draw(canvas, paint, left, top);
        }
    }
}
