// Stand-in for the older AndEngine's Sprite: an entity drawn as its texture region; a subclass takes touches.
package org.anddev.andengine.entity.sprite;

import android.graphics.Canvas;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	protected final TextureRegion region;

	public Sprite(float x, float y, float width, float height, TextureRegion region) {
		super(x, y, width, height);
		this.region = region;
	}

	/** Called with a touch inside it; true when it takes the touch. */
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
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
