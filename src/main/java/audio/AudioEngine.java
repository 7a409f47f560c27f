/*
 * Keeps one process-wide OboeAudioCore bound to the activity given to start, and reloads the
 * current kit's pad sounds after a release. start rebuilds the core whenever the activity changes.
 * When released is set, start clears every pad's player and has KitManager load the kit again.
 * stopAll walks the same pad list from AppState.currentKit.
 */
package audio;

import android.app.Activity;

import core.AppState;
import core.BaseGameActivity;
import kits.Kit;
import kits.KitManager;
import ralvaria.com.kolbaudiolib.core.OboeAudioCore;
import soundplayer.SoundPlayer;

/**
 * The app's audio: the audio core of the main screen's activity and its own player. After the
 * sounds were released (the activity paused), start loads the current kit's sounds again.
 */
public class AudioEngine {
    private static AudioEngine instance;
    public SoundPlayer player;
    public OboeAudioCore core;
    public boolean released;

    /**
     * Creates the single instance lazily; synchronized so that two threads cannot each create one.
     */
    public static synchronized AudioEngine getInstance() {
        if (instance == null) {
            instance = new AudioEngine();
        }
        return instance;
    }

    public void start(Activity activity) {
        if (activity == null) return;
        // If the weakly held activity was collected, get() returns null, which also differs from
        // the given activity, so a new core is started.
        if (core == null || core.activityRef.get() != activity) {
            core = new OboeAudioCore(activity);
            core.startAudio("");
        }
        if (released) {
            released = false;
            Kit kit = AppState.currentKit;
            if (kit != null) {
                for (Kit.PadSound pad : kit.pads) pad.player = null;
                KitManager.getInstance().loadSounds(kit, activity);
            }
        }
    }

    /** Stops every sound of the current kit. */
    public void stopAll() {
        Kit kit = AppState.currentKit;
        if (kit == null) return;
        for (Kit.PadSound pad : kit.pads) {
            if (pad.player != null) pad.player.stop();
        }
    }
}
