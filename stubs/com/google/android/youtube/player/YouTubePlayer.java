// Stand-in for the YouTube player library's YouTubePlayer (not served), with only what this app calls: a player handed to its initialisation listener.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Told the outcome of a player's initialisation. */
    interface OnInitializedListener {
        /**
         * The real callbacks also take the provider, and success also takes a wasRestored flag.
         */
        void onInitializationSuccess(YouTubePlayer player);

        void onInitializationFailure(YouTubeInitializationResult result);
    }
}
