// Stand-in for the game engine's (tiled) texture region: where an image sits on its atlas, and the image whose tiles the stand-in view draws.
package engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class TextureRegion {
    public final String source;
    public final Bitmap bitmap;
    public final int x;
    public final int y;
    private final int columns;
    private final int tileCount;
    public final int width;
    public final int height;

    /** Splits the image into columns x rows tiles. */
    public TextureRegion(String source, Bitmap bitmap, int x, int y, int columns, int rows) {
        this.source = source;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.columns = columns;
        tileCount = columns * rows;
        width = bitmap.getWidth() / columns;
        height = bitmap.getHeight() / rows;
    }

    /** Draws the given tile scaled into the rectangle. */
    public void draw(Canvas canvas, Paint paint, int tile, float left, float top, float right, float bottom) {
        int column = tile % tileCount % columns, row = tile % tileCount / columns;
        Rect from = new Rect(column * width, row * height, (column + 1) * width, (row + 1) * height);
        canvas.drawBitmap(bitmap, from, new RectF(left, top, right, bottom), paint);
    }
}
