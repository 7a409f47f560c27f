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

import ytplayer.PlayerImpl;
import ytresult.InitializationResult;

public class YouTubePlayerSupportFragment extends Fragment {
    public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    /** The developer key. */
    public String f;
    /** The listener told of the initialisation. */
    public a_2.a_3 g;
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
    public void b() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                requireContext().getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                g.j(InitializationResult.SERVICE_MISSING);
                return;
            }
            g.f(new PlayerImpl(screen));
        });
    }
}
