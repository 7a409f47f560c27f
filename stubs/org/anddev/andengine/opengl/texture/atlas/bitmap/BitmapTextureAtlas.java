// Stand-in for the older AndEngine's BitmapTextureAtlas: the regions placed on it.
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends org.anddev.andengine.opengl.c.a_2 {
	public final org.anddev.andengine.opengl.c.f options;
	public final List<org.anddev.andengine.opengl.c.b.b> regions = new ArrayList<org.anddev.andengine.opengl.c.b.b>();

	public a_2(org.anddev.andengine.opengl.c.f options) {
		this.options = options;
	}
}
