// Stand-in for the older AndEngine's TextureOptions: whether textures are drawn filtered.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	/** Bilinear filtering. */
	public static final TextureOptions BILINEAR = new TextureOptions(true);

	public final boolean filter;

	public TextureOptions(boolean filter) {
		this.filter = filter;
	}
}
