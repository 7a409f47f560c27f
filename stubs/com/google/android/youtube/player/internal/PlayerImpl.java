// Stand-in for the YouTube player library's player (not served): its remote keeps the cued video and shows its id.
package com.google.android.youtube.player.internal;

import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

public class PlayerImpl implements YouTubePlayer {
    public final RemotePlayer remote;

    public PlayerImpl(TextView screen) {
        remote = new Remote(screen);
    }

    public static class Remote implements RemotePlayer {
        private final TextView screen;
        public String cuedVideo;

        Remote(TextView screen) {
            this.screen = screen;
        }

        @Override
        public void reset() {
            cuedVideo = null;
            screen.setText("");
        }

        /**
         * Never throws RemoteException, unlike a call to the real player service.
         */
        @Override
        public void cueVideo(String videoId) {
            cuedVideo = videoId;
            screen.setText("\u25B6 " + videoId);
        }
    }
}
