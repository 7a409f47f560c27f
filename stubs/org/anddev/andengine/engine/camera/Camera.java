// Stand-in for the older AndEngine's Camera: the visible area's size.
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float width, height;

	public Camera(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
