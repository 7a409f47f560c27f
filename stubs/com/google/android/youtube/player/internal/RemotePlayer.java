// Stand-in for the YouTube player library's remote player service interface (not served).
package com.google.android.youtube.player.internal;

import android.os.RemoteException;

public interface RemotePlayer {
    /** Makes the player ready for a new video, dropping the one it held. */
    void reset() throws RemoteException;

    /** Cues a video by its id, to be played when the user starts it. */
    void cueVideo(String videoId) throws RemoteException;
}
