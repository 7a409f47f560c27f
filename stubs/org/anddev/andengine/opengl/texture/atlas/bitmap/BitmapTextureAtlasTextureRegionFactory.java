// Stand-in for the older AndEngine's BitmapTextureAtlasTextureRegionFactory: regions from the images under an asset base path.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
	private static String basePath = "";

	/** Sets the asset base path, such as "gfx/". */
	public static void a(String path) {
		basePath = path;
	}

	/** A region of a whole image at (x, y) on the atlas, cut in columns and rows of tiles. */
	public static org.anddev.andengine.opengl.c.b.c a(a_2 atlas, Context context, String name, int x, int y, int columns, int rows) {
		org.anddev.andengine.opengl.c.b.c region = new org.anddev.andengine.opengl.c.b.c(load(context, name), columns, rows);
		atlas.regions.add(region);
		return region;
	}

	/** A region of a whole image at (x, y) on the atlas. */
	public static org.anddev.andengine.opengl.c.b.b a(a_2 atlas, Context context, String name, int x, int y) {
		org.anddev.andengine.opengl.c.b.b region = new org.anddev.andengine.opengl.c.b.b(load(context, name), 1, 1);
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
