/*
 * Launches the video screen with TITLE and VIDEO extras and checks the toolbar title, what the
 * player fragment shows and how a failed player start is logged. The outcome depends on whether a
 * package named YouTubePlayerSupportFragment.YOUTUBE_PACKAGE is installed in Robolectric's package
 * manager. The first test installs it; the second leaves it out.
 */
package com.ralvaria.kolb_general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.ralvaria.kolb_general.youtube.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import br.com.dalvelio.electropads.R;

@RunWith(RobolectricTestRunner.class)
public class YoutubeActivityTest {
    private YoutubeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeActivity.class)
                .putExtra("TITLE", "Lesson 1").putExtra("VIDEO", "abc123");
        YoutubeActivity activity = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTitleAndCuesTheVideo() {
        // Registers a package under the player's package name before the launch. With it present,
        // the fragment's view is a TextView holding a play mark followed by the VIDEO extra.
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = YouTubePlayerSupportFragment.YOUTUBE_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        YoutubeActivity activity = start();

        assertEquals("Lesson 1", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        TextView player = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.youtubeFragment).getView();
        assertEquals("\u25B6 abc123", player.getText().toString());
    }

    @Test
    public void failedInitialisationLogsTheResult() {
        // With no such package the initialisation fails, and the result name SERVICE_MISSING must
        // appear among the logs under tag xxx.
        start();
        assertTrue(ShadowLog.getLogsForTag("xxx").stream().anyMatch(log -> log.msg.equals("SERVICE_MISSING")));
    }
}
