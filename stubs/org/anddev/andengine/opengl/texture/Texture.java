// Stand-in for the older AndEngine's Texture: loaded once its manager loads it.
package org.anddev.andengine.opengl.c;

public class a_2 {
	public boolean loaded;
}
