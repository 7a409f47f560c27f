package utils;

import android.app.Activity;

import soundplayer.SoundPlayer;

// A delayed action of a screen; 5: the trim screen plays its pad sound once it has settled.
public final class DelayedAction implements Runnable {
    private final Activity activity;
    private final int kind;

    public DelayedAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SoundPlayer player = ActivityUtils.soundPlayer(activity);
        if (kind == 5 && player != null) player.play();
    }
}
