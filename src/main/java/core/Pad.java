/*
 * Wraps a grid sprite, with an attached loop icon, and turns touches into playback and tile
 * changes. A touch goes from the sprite's onAreaTouched to onTouch, which starts or stops the
 * sound's player and picks the tile. setSound resets the pad to its idle look. The static fields
 * are shared by every pad, and enabled, set true on every resume by BaseGameActivity, can switch
 * all pads off at once. Blink serves as the pad's Animatable and toggles the hit tile on the
 * engine's update timer.
 */
package core;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

import br.com.dalvelio.pads.MainActivity;
import engine.Engine;
import engine.Sprite;
import engine.TimerHandler;
import kits.Kit;

/**
 * One pad of the grid: a touch plays its kit sound (a loop pad plays until it is touched again)
 * and shows the hit on the pad's tile (tiles of the 4 x 4 grid of pads.png).
 */
public class Pad {
    public static MainActivity activity;
    public static int currentPage;
    public static boolean enabled = true;
    /**
     * Tile indices passed to setCurrentTileIndex.
     */
    public static final int IDLE = 0;
    public static final int HIT = 1;
    public static final int LOOP = 8;
    public static final int LOOP_PLAYING = 3;

    public final int index;
    public final Sprite sprite;
    public final Sprite loopIcon;
    public final Animatable animation;
    public Kit.PadSound sound;
    public boolean looping;
    private final PadTextures textures;

    public Pad(int index, float x, float y, float size, PadTextures textures, Engine engine) {
        this.index = index;
        this.textures = textures;
        sprite = new Sprite(x, y, size, size, textures.pads) {
            @Override
            public boolean onAreaTouched(int action, float touchX, float touchY) {
                return onTouch(action);
            }
        };
        // Sized and placed in proportion to the pad: for a size of 100, the icon is 20 across at
        // 70, 10.
        loopIcon = new Sprite(size * 0.7f, size * 0.1f, size * 0.2f, size * 0.2f, textures.loopIcon);
        sprite.attachChild(loopIcon);
        animation = new Blink(engine);
        // Starts the pad empty, on the idle tile with the icon hidden.
        setSound(null);
    }

    /** Shows the pad for a kit's pad sound, or as empty (null). */
    public void setSound(Kit.PadSound sound) {
        this.sound = sound;
        // A new sound starts out stopped even if the pad was looping, and the icon goes back to
        // the loop image.
        looping = false;
        loopIcon.visible = sound != null && sound.loop;
        loopIcon.region = textures.loopIcon;
        sprite.setCurrentTileIndex(idleTile());
    }

    private int idleTile() {
        return sound != null && sound.loop ? LOOP : IDLE;
    }

    private boolean onTouch(int action) {
        // Returning false leaves the touch unclaimed when pads are disabled or the pad has nothing
        // to play.
        if (!enabled || sound == null || sound.player == null) return false;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // A loop pad toggles: the first down plays it and shows LOOP_PLAYING with the stop
            // icon, and the next down stops it and shows LOOP. A one-shot pad shows HIT on down
            // and IDLE on up.
            if (sound.loop && looping) {
                sound.player.stop();
                looping = false;
                loopIcon.region = textures.loopIcon;
                sprite.setCurrentTileIndex(idleTile());
            } else {
                sound.player.play();
                looping = sound.loop;
                if (looping) loopIcon.region = textures.loopStop;
                sprite.setCurrentTileIndex(looping ? LOOP_PLAYING : HIT);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            // A playing loop keeps its tile when the finger lifts.
            if (!looping) sprite.setCurrentTileIndex(idleTile());
        }
        return true;
    }

    /** Blinks the pad's hit tile while started; stopping it (the sounds stopped on a pause) shows the pad idle. */
    private class Blink implements Animatable {
        private final Engine engine;
        private TimerHandler timer;

        Blink(Engine engine) {
            this.engine = engine;
        }

        @Override
        public void start() {
            // A second start while running keeps the one timer already registered.
            if (timer != null) return;
            timer = new TimerHandler(0.25f, handler -> {
                // The handler fires every 0.25 s and reset lets it fire again, so the tile flips
                // between HIT and idle, giving a full blink every 0.5 s.
                sprite.setCurrentTileIndex(sprite.tile == HIT ? idleTile() : HIT);
                handler.reset();
            });
            engine.registerUpdateHandler(timer);
        }

        @Override
        public void stop() {
            if (timer != null) engine.unregisterUpdateHandler(timer);
            timer = null;
            // setSound restores the idle tile and the loop icon and clears looping.
            setSound(sound);
        }

        @Override
        public boolean isRunning() {
            return timer != null;
        }
    }
}
