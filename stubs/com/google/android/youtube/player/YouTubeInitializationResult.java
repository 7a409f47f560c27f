// Stand-in for the YouTube player library's YouTubeInitializationResult (not served).
package com.google.android.youtube.player;

/**
 * Holds only two of the real enum's values and none of its methods.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
