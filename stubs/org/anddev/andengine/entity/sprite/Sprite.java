// Stand-in for the older AndEngine's Sprite: an entity drawn as its texture region; a subclass takes touches.
package org.anddev.andengine.d.e;

import android.graphics.Canvas;

public class a extends org.anddev.andengine.d.a {
	protected final org.anddev.andengine.opengl.c.b.b region;

	public a(float x, float y, float width, float height, org.anddev.andengine.opengl.c.b.b region) {
		super(x, y, width, height);
		this.region = region;
	}

	/** Called with a touch inside it; true when it takes the touch. */
	public boolean onAreaTouched(org.anddev.andengine.f.a.a event, float localX, float localY) {
		return false;
	}

	protected int tile() {
		return 0;
	}

	@Override
	protected void drawSelf(Canvas canvas) {
		region.draw(canvas, tile(), x, y, width, height);
	}
}
