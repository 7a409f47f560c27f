/*
 * Shows one video full screen: onCreate reads a title and a video string from the launching
 * intent's extras, builds the toolbar, and passes itself as the listener to the player fragment
 * before it starts initialization. The fragment later reports back through the two listener
 * callbacks. Errors on either path are only logged. onCreate calls onWindowFocusChanged(true) by
 * hand, so system bars are hidden before the content view is set, and they are hidden again each
 * time focus returns.
 */
package com.ralvaria.kolb_general.youtube;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import br.com.dalvelio.electropads.R;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.internal.PlayerImpl;
import com.google.android.youtube.player.internal.RemotePlayerException;

import com.google.android.gms.common.internal.Preconditions;

import settings.AppSettings;

/**
 * Full-screen screen for one video, with a toolbar whose back arrow closes it. Player start-up
 * results arrive through onInitializationSuccess and onInitializationFailure.
 */
public class YoutubeActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    public static final int ZERO = 0;

    /**
     * Both fields are filled in onCreate from the "TITLE" and "VIDEO" extras and stay null if an
     * extra is absent; title feeds setTitle and video feeds cueVideo.
     */
    public String title;
    public String video;

    @Override
    public final void onInitializationSuccess(YouTubePlayer player) {
        try {
            // Both calls go to the remote player service
            PlayerImpl youTubePlayer = (PlayerImpl) player;
            // reset() always runs before cueVideo(video); if it fails, cueVideo is never reached and the
            // outer catch ends the call.
            try {
                youTubePlayer.remote.reset();
            } catch (RemoteException e) {
                throw new RemotePlayerException(e);
            }
            try {
                youTubePlayer.remote.cueVideo(video);
            } catch (RemoteException e) {
                throw new RemotePlayerException(e);
            }
        } catch (Exception e) {
            // Nothing is rethrown, so on any failure the activity stays open with no video cued.
            Log.e("xxx", e.toString());
        }
    }

    @Override
    public final void onInitializationFailure(YouTubeInitializationResult result) {
        Log.e("xxx", result.toString());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView so the first layout pass already
        // excludes the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } catch (Exception ignored) {
            }
        }

        // The launching intent must carry extras, since getExtras() returns null otherwise and
        // this call throws, ending onCreate.
        title = getIntent().getExtras().getString("TITLE");
        video = getIntent().getExtras().getString("VIDEO");

        onWindowFocusChanged(true);

        setContentView(R.layout.youtube);

        // When rotation is off the screen is locked to landscape; when on, the orientation is left
        // to the device.
        if (!AppSettings.getInstance(this).isDeviceRotate()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar with a toolbar makes getSupportActionBar non-null here, so the back
        // arrow can be shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        setTitle(title);

        YouTubePlayerSupportFragment playerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtubeFragment);
        // If the layout holds no such fragment, no player is started and neither callback runs.
        if (playerFragment != null) {
            try {
                String key = "xxx";
                // An empty key throws here and is swallowed, so initialization is skipped
                // silently.
                Preconditions.checkNotEmpty(key, "Developer key cannot be null or empty");
                playerFragment.developerKey = key;
                // The listener must be set before initializePlayer so the result comes back to
                // this activity.
                playerFragment.listener = this;
                playerFragment.initializePlayer();
            } catch (Exception ignore) {
            }
        }

        int padding = AppSettings.getInstance(this).getSidePadding();

        // Zero or negative padding leaves both views untouched; a value such as 24 is applied left
        // and right only, with top and bottom kept at 0.
        if (padding > 0) {
            try {
                toolbar.setPadding(padding, 0, padding, 0);
                LinearLayout root = findViewById(R.id.youtubeLayout);
                root.setPadding(padding, 0, padding, 0);
            } catch (Exception ignore) {}
        }
    }

    @Override
    public final synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Losing focus does nothing beyond the superclass call, so bars stay as they were.
        if (hasFocus) {
            // Turning off fitting lets content draw under the hidden bars instead of leaving
            // insets.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);

            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            // A swipe shows the bars briefly, and they hide again on their own.
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }
}
