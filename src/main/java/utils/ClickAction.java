package utils;

import android.app.Activity;
import android.view.View;

import soundplayer.SoundPlayer;

// Buttons of the pad edit screens; 2 is the trim screen's play button, which plays the pad sound.
public final class ClickAction implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public ClickAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer player = ActivityUtils.soundPlayer(activity);
        if (kind == 2 && player != null) player.play();
    }
}
