package androidx.appcompat.widget;

import android.app.Activity;

import soundplayer.SoundPlayer;
import utils.ActivityUtils;

// A delayed action of a screen; 5: the trim screen plays its pad sound once it has settled.
public final class h1 implements Runnable {
    private final Activity activity;
    private final int kind;

    public h1(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SoundPlayer player = ActivityUtils.soundPlayer(activity);
        if (kind == 5 && player != null) player.play();
    }
}
