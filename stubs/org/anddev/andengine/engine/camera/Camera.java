// Stand-in for the older AndEngine's Camera: the visible area's size.
package org.anddev.andengine.c.a;

public class a_2 {
	private final float width, height;

	public a_2(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** The width. */
	public float a() {
		return width;
	}

	/** The height. */
	public float b() {
		return height;
	}
}
