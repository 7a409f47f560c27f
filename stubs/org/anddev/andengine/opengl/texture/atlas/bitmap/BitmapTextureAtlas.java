// Stand-in for the older AndEngine's BitmapTextureAtlas: the regions placed on it.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class BitmapTextureAtlas extends Texture {
	public final TextureOptions options;
	public final List<TextureRegion> regions = new ArrayList<TextureRegion>();

	/**
	 * Takes no width or height, unlike AndEngine's atlas constructor, which takes both.
	 */
	public BitmapTextureAtlas(TextureOptions options) {
		this.options = options;
	}
}
