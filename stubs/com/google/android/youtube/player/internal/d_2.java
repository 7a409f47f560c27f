// Stand-in for the YouTube player library's remote player service interface (not served).
package com.google.android.youtube.player.internal;

import android.os.RemoteException;

public interface d_2 {
    /** Makes the player ready for a new video, dropping the one it held. */
    void c() throws RemoteException;

    /** Cues a video by its id, to be played when the user starts it. */
    void b(String videoId) throws RemoteException;
}
