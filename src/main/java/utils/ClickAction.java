/*
 * Click listener that fetches the player attached to its screen through ActivityUtils at click
 * time and plays it, doing nothing for a screen without one.
 */
package utils;

import android.app.Activity;
import android.view.View;

import soundplayer.SoundPlayer;

// The trim screen's play button: plays the pad sound.
public final class ClickAction implements View.OnClickListener {
    private final Activity activity;

    public ClickAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer player = ActivityUtils.soundPlayer(activity);
        if (player != null) player.play();
    }
}
