// Stand-in for the older AndEngine's TextureManager: keeps the textures loaded.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	public final List<Texture> textures = new ArrayList<Texture>();

	/** Loads a texture; false when it was loaded already. */
	public synchronized boolean loadTexture(Texture texture) {
		if (textures.contains(texture)) return false;
		textures.add(texture);
		// Here the texture is loaded at once; AndEngine only queues it for the GL thread.
		texture.loaded = true;
		return true;
	}

	public void loadTextures(Texture... textures) {
		for (Texture texture : textures) loadTexture(texture);
	}
}
