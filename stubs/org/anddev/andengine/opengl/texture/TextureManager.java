// Stand-in for the older AndEngine's TextureManager: keeps the textures loaded.
package org.anddev.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class e {
	public final List<a_2> textures = new ArrayList<a_2>();

	/** Loads a texture; false when it was loaded already. */
	public synchronized boolean a(a_2 texture) {
		if (textures.contains(texture)) return false;
		textures.add(texture);
		texture.loaded = true;
		return true;
	}
}
