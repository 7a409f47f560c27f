// Stand-in for the game engine's texture-region factory: regions of images from the assets or from a file, placed on an atlas.
package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class TextureRegionFactory {
    private static String basePath = "";

    /** Sets the asset folder that regions load from. */
    public static void setAssetBasePath(String path) {
        basePath = path;
    }

    /** A region of one image from the assets, placed at x, y on the atlas. */
    public static TextureRegion createFromAsset(TextureAtlas atlas, Context context, String asset, int x, int y) {
        return createTiledFromAsset(atlas, context, asset, x, y, 1, 1);
    }

    /** A tiled region (columns x rows tiles) of one image from the assets. */
    public static TextureRegion createTiledFromAsset(TextureAtlas atlas, Context context, String asset, int x, int y, int columns, int rows) {
        try (InputStream stream = context.getAssets().open(basePath + asset)) {
            return place(atlas, basePath + asset, BitmapFactory.decodeStream(stream), x, y, columns, rows);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + basePath + asset, e);
        }
    }

    /** A region of an image file on disk. */
    public static TextureRegion createFromSource(TextureAtlas atlas, FileTextureSource source, int x, int y) {
        return place(atlas, source.file.getPath(), BitmapFactory.decodeFile(source.file.getPath()), x, y, 1, 1);
    }

    private static TextureRegion place(TextureAtlas atlas, String name, Bitmap bitmap, int x, int y, int columns, int rows) {
        if (bitmap == null) throw new IllegalArgumentException("Not an image: " + name);
        TextureRegion region = new TextureRegion(name, bitmap, x, y, columns, rows);
        atlas.regions.add(region);
        return region;
    }
}
