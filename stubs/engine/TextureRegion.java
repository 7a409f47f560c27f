// Stand-in for the game engine's (tiled) texture region: where an image sits on its atlas, and the solid colour (the most frequent one) of each tile that the stand-in view draws.
package engine;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class TextureRegion {
    public final String source;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int[] colors;

    /** Splits the image into columns x rows tiles. */
    public TextureRegion(String source, Bitmap bitmap, int x, int y, int columns, int rows) {
        this.source = source;
        this.x = x;
        this.y = y;
        width = bitmap.getWidth() / columns;
        height = bitmap.getHeight() / rows;
        colors = new int[columns * rows];
        for (int i = 0; i < colors.length; i++) {
            int color = mostFrequentColor(bitmap, (i % columns) * width, (i / columns) * height);
            // without decoded pixels (a host that reads only image sizes) each image still gets its own colour
            colors[i] = (color >>> 24) != 0 ? color : 0xFF000000 | (source.hashCode() * (i + 1)) & 0xFFFFFF;
        }
    }

    private int mostFrequentColor(Bitmap bitmap, int left, int top) {
        Map<Integer, Integer> counts = new HashMap<>();
        int best = 0, bestCount = 0, step = Math.max(1, Math.max(width, height) / 32);
        for (int y = top; y < top + height; y += step) {
            for (int x = left; x < left + width; x += step) {
                int color = bitmap.getPixel(x, y), count = counts.merge(color, 1, Integer::sum);
                if (count > bestCount) {
                    best = color;
                    bestCount = count;
                }
            }
        }
        return best;
    }
}
