// Stand-in for the older AndEngine's TiledTextureRegion: a region cut in tiles, or made of the first tiles of other regions.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(Bitmap bitmap, int columns, int rows) {
		super(bitmap, columns, rows);
	}

	public TiledTextureRegion(TextureRegion... frames) {
		super(frames);
	}
}
