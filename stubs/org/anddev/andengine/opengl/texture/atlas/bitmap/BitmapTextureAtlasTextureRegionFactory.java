// Stand-in for the older AndEngine's BitmapTextureAtlasTextureRegionFactory: regions from the images under an asset base path.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String basePath = "";

	/** Sets the asset base path, such as "gfx/". */
	public static void setAssetBasePath(String path) {
		basePath = path;
	}

	/** A region of a whole image at (x, y) on the atlas, cut in columns and rows of tiles. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String name, int x, int y, int columns, int rows) {
		// This stub ignores x and y, and each region keeps its whole image; AndEngine draws the
		// image into the atlas at that spot and throws when it does not fit.
		TiledTextureRegion region = new TiledTextureRegion(load(context, name), columns, rows);
		atlas.regions.add(region);
		return region;
	}

	/** A region of a whole image at (x, y) on the atlas. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String name, int x, int y) {
		TextureRegion region = new TextureRegion(load(context, name), 1, 1);
		atlas.regions.add(region);
		return region;
	}

	private static Bitmap load(Context context, String name) {
		try (InputStream in = context.getAssets().open(basePath + name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset " + basePath + name, e);
		}
	}
}
