/*
 * Builds a pad's scene group at a given position and size and attaches a corner button, a
 * full-size background and the pad sprite to it. It also keeps a copy of the pad's bitmap scaled
 * to the group size, and all three nodes start hidden.
 */
package unnamed;

import android.graphics.Bitmap;

import br.com.dalvelio.pads.MainActivity;

public final class PadSurface {
    public static MainActivity mainActivity;
    public static boolean paused;
    public static boolean ready;
    public final SpriteNode background;
    public final SpriteNode button;
    public PadData listener;
    public final SceneGroup group;
    public final PadSprite surface;
    public final Bitmap scaledBitmap;

    public PadSurface(float x, float y, float w, float h, RenderEngine renderer, BitmapSource bitmap, BitmapSource buttonBitmap, BitmapSource backgroundBitmap) {
        group = new SceneGroup(this, x, y, w, h, renderer, (byte) 1);

        // square button sized from the width, inset from the bottom-right corner
        float btnSize = w * 0.2f;
        float padding = 0.13f * w;

        // E.g. w 100, h 200: btnSize 20 and padding 13 put the button at (67, 167), so its far
        // edges sit 13 units inside the right and bottom sides.
        button = new SpriteNode(w - btnSize - padding, h - btnSize - padding, btnSize, btnSize, buttonBitmap);
        group.attach(button);

        background = new SpriteNode(0, 0, w, h, backgroundBitmap);
        group.attach(background);

        surface = new PadSprite(this, w, h, bitmap);

        BitmapSource texture = (BitmapSource) surface.texture;
        Bitmap bmp;
        // The bitmap is fetched while holding the texture's monitor; the scaled copy is made after
        // the lock is released, with filtering off.
        synchronized (texture) {
            bmp = texture.getBitmap();
        }
        scaledBitmap = Bitmap.createScaledBitmap(bmp, (int) w, (int) h, false);

        surface.active = false;
        group.attach(surface);

        button.visible = false;
        surface.visible = false;
        background.visible = false;
    }
}
