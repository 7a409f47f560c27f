// Stand-in for the older AndEngine's Entity: a rectangle with a position, a size and a visibility, drawn by the stand-in view.
package org.anddev.andengine.entity;

import android.graphics.Canvas;

public class Entity {
	public float x, y, width, height;
	protected boolean visible = true;

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setVisible(boolean visible) {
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
