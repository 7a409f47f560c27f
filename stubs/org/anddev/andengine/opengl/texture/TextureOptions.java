// Stand-in for the older AndEngine's TextureOptions: whether textures are drawn filtered.
package org.anddev.andengine.opengl.c;

public class f {
	/** Bilinear filtering. */
	public static final f b = new f(true);

	public final boolean filter;

	public f(boolean filter) {
		this.filter = filter;
	}
}
