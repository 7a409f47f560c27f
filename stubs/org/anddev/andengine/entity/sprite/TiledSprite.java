// Stand-in for the older AndEngine's TiledSprite: a sprite showing one tile of a tiled region.
package org.anddev.andengine.d.e;

public class b extends a {
	private int tile;

	public b(float x, float y, float width, float height, org.anddev.andengine.opengl.c.b.c region) {
		super(x, y, width, height, region);
	}

	/** Sets the tile shown. */
	public void a(int tile) {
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
