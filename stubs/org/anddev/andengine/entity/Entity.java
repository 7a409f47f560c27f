// Stand-in for the older AndEngine's Entity: a rectangle with a position, a size and a visibility, drawn by the stand-in view.
package org.anddev.andengine.d;

import android.graphics.Canvas;

public class a {
	public float x, y, width, height;
	protected boolean visible = true;

	public a(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** Sets whether it is visible. */
	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public boolean contains(float px, float py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	public void draw(Canvas canvas) {
		if (visible) drawSelf(canvas);
	}

	protected void drawSelf(Canvas canvas) {
	}
}
