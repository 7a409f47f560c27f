// Stand-in for the YouTube player library's player (not served): its remote keeps the cued video and shows its id.
package ytplayer;

import android.widget.TextView;

import com.google.android.youtube.player.a_2;
import com.google.android.youtube.player.internal.d_2;

public class PlayerImpl implements a_2 {
    public final Remote remote;

    public PlayerImpl(TextView screen) {
        remote = new Remote(screen);
    }

    public static class Remote implements d_2 {
        private final TextView screen;
        public String cuedVideo;

        Remote(TextView screen) {
            this.screen = screen;
        }

        @Override
        public void c() {
            cuedVideo = null;
            screen.setText("");
        }

        @Override
        public void b(String videoId) {
            cuedVideo = videoId;
            screen.setText("\u25B6 " + videoId);
        }
    }
}
