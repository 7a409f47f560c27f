// Stand-in for the older AndEngine's TiledTextureRegion: a region cut in tiles, or made of the first tiles of other regions.
package org.anddev.andengine.opengl.c.b;

import android.graphics.Bitmap;

public class c extends b {
	public c(Bitmap bitmap, int columns, int rows) {
		super(bitmap, columns, rows);
	}

	public c(b... frames) {
		super(frames);
	}
}
