// Stand-in for the older AndEngine's TextureRegion: the image of one or more tiles, drawn stretched over a sprite.
package org.anddev.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Cuts Android bitmaps and draws them on a Canvas, unlike AndEngine's region, which is a rectangle
 * on a Texture drawn through OpenGL ES.
 */
public class TextureRegion {
	protected final Bitmap[] bitmaps;
	protected final Rect[] tiles;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public TextureRegion(Bitmap bitmap, int columns, int rows) {
		bitmaps = new Bitmap[columns * rows];
		tiles = new Rect[columns * rows];
		int w = bitmap == null ? 0 : bitmap.getWidth() / columns, h = bitmap == null ? 0 : bitmap.getHeight() / rows;
		for (int i = 0; i < tiles.length; i++) {
			bitmaps[i] = bitmap;
			tiles[i] = new Rect(i % columns * w, i / columns * h, (i % columns + 1) * w, (i / columns + 1) * h);
		}
	}

	protected TextureRegion(TextureRegion[] frames) {
		bitmaps = new Bitmap[frames.length];
		tiles = new Rect[frames.length];
		for (int i = 0; i < frames.length; i++) {
			bitmaps[i] = frames[i].bitmaps[0];
			tiles[i] = frames[i].tiles[0];
		}
	}

	public int getTileCount() {
		return tiles.length;
	}

	public void draw(Canvas canvas, int tile, float x, float y, float width, float height) {
		RectF target = new RectF(x, y, x + width, y + height);
		tile = Math.max(0, Math.min(tile, tiles.length - 1));
		if (bitmaps[tile] == null) {
			paint.setColor(Color.GRAY);
			canvas.drawRect(target, paint);
		} else {
			canvas.drawBitmap(bitmaps[tile], tiles[tile], target, paint);
		}
	}
}
