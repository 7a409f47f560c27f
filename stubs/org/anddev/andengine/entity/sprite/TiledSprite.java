// Stand-in for the older AndEngine's TiledSprite: a sprite showing one tile of a tiled region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Sprite {
	private int tile;

	public TiledSprite(float x, float y, float width, float height, TiledTextureRegion region) {
		super(x, y, width, height, region);
	}

	public void setCurrentTileIndex(int tile) {
		this.tile = tile;
	}

	public int getCurrentTileIndex() {
		return tile;
	}

	@Override
	protected int tile() {
		return tile;
	}
}
