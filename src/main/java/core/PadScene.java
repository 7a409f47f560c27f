/*
 * Builds the pad screen once: the constructor sizes every sprite from the screen size, attaches
 * the pads and side buttons and registers them for touch, then installs itself as the engine's
 * scene. setKit later hands each Pad its sound by index. The group button reads
 * AppState.currentKit when touched and asks the activity to switch pages.
 */
package core;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import br.com.dalvelio.pads.MainActivity;
import engine.Engine;
import engine.Scene;
import engine.Sprite;
import engine.TextureRegion;
import kits.Kit;

/**
 * The pad screen: the background, two pages of 15 pads (5 x 3; page 1 sits 8 pad widths to the
 * right of page 0) and the side bar with the group (page) button, the edit button (it shows
 * whether the pads play) and the kit button.
 */
public class PadScene extends Scene {
    /**
     * Index i sits on page i / 15, row (i % 15) / 5 and column i % 5, and setKit gives it the
     * kit's i-th sound.
     */
    public static final int PAD_COUNT = 30;
    public final List<Pad> pads = new ArrayList<>();
    public final Sprite background;
    public final Sprite side;
    public final Sprite pageButton;
    public final Sprite playIndicator;
    public final Sprite kitButton;
    private final MainActivity activity;

    public PadScene(int width, int height, float scale, PadTextures textures, Context context, MainActivity activity, Engine engine) {
        this.activity = activity;
        background = new Sprite(0, 0, width, height, textures.background);
        attachChild(background);

        // Pads get what the side bar leaves. size is the largest square that fits 5.5 across and
        // 3.3 down, and the rest is split into 6 horizontal and 4 vertical gaps. For 1000 x 600:
        // side 120, size min(160, 181.8) = 160, gapX 13.3, gapY 30.
        float sideWidth = width * 0.12f;
        float size = Math.min((width - sideWidth) / 5.5f, height / 3.3f);
        float gapX = (width - sideWidth - 5 * size) / 6;
        float gapY = (height - 3 * size) / 4;
        for (int i = 0; i < PAD_COUNT; i++) {
            int column = i % 5, row = (i % 15) / 5, page = i / 15;
            // With those numbers pad 7 lands at (480, 220), and pad 22, the same slot on page 1,
            // at 480 + 8 * 160 = 1760.
            Pad pad = new Pad(i, sideWidth + gapX + column * (size + gapX) + page * 8 * size, gapY + row * (size + gapY), size, textures, engine);
            pad.sprite.visible = page == 0;
            pads.add(pad);
            attachChild(pad.sprite);
            registerTouchArea(pad.sprite);
        }

        side = new Sprite(0, 0, sideWidth, height, textures.side);
        attachChild(side);
        float button = sideWidth * 0.7f, left = (sideWidth - button) / 2;
        pageButton = new Sprite(left, height * 0.1f, button, button, textures.groups) {
            @Override
            public boolean onAreaTouched(int action, float x, float y) {
                Kit kit = AppState.currentKit;
                // Acts only on the down event of a two-page kit, but always returns true, so every
                // touch is consumed.
                if (action == MotionEvent.ACTION_DOWN && kit != null && kit.doublePage) activity.toggleKitPage();
                return true;
            }
        };
        playIndicator = new Sprite(left, (height - button) / 2, button, button, textures.editButton);
        kitButton = new Sprite(left, height * 0.9f - button, button, button, textures.kitButton) {
            @Override
            public boolean onAreaTouched(int action, float x, float y) {
                if (action == MotionEvent.ACTION_DOWN) activity.openKitList(false);
                return true;
            }
        };
        for (Sprite sprite : new Sprite[]{pageButton, playIndicator, kitButton}) {
            attachChild(sprite);
            registerTouchArea(sprite);
        }
        // Constructing a PadScene replaces whatever scene the engine held.
        engine.scene = this;
    }

    /** Shows a kit: each pad gets its sound, and the group button shows only on a two-page kit. */
    public void setKit(Kit kit) {
        for (Pad pad : pads) {
            // Pads past the end of the kit's list get null, and sounds past index 29 are never
            // used.
            pad.setSound(pad.index < kit.pads.size() ? kit.pads.get(pad.index) : null);
        }
        pageButton.visible = kit.doublePage;
        // The group button was just hidden, so a one-page kit shown while on page 1 switches back
        // here.
        if (!kit.doublePage && activity.kitPage == 1) activity.toggleKitPage();
    }

    public void setBackground(TextureRegion region) {
        background.region = region;
    }
}
