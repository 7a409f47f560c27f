// Stand-in for the YouTube player library's player fragment (not served): it starts when the YouTube app is installed, else reports SERVICE_MISSING.
package com.google.android.youtube.player;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.internal.PlayerImpl;

public class YouTubePlayerSupportFragment extends Fragment {
    public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    /** The developer key. */
    public String developerKey;
    /** The listener told of the initialisation. */
    public YouTubePlayer.OnInitializedListener listener;
    private TextView screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        return screen;
    }

    /** Initialises the player and tells the listener the outcome. */
    public void initializePlayer() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Checks only that the YouTube app is installed and ignores developerKey, while
                // the real library can also fail for an outdated or disabled app or an invalid
                // key.
                requireContext().getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                listener.onInitializationFailure(YouTubeInitializationResult.SERVICE_MISSING);
                return;
            }
            listener.onInitializationSuccess(new PlayerImpl(screen));
        });
    }
}
