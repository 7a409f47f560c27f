// Stand-in for the older AndEngine's Texture: loaded once its manager loads it.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public boolean loaded;
}
