/*
 * Runnable that looks up its screen's player through ActivityUtils when run, not when built, and
 * plays it, doing nothing if none is attached.
 */
package utils;

import android.app.Activity;

import soundplayer.SoundPlayer;

// The trim screen's delayed start: plays the pad sound once the screen has settled.
public final class DelayedAction implements Runnable {
    private final Activity activity;

    public DelayedAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SoundPlayer player = ActivityUtils.soundPlayer(activity);
        if (player != null) player.play();
    }
}
