// Stand-in for the YouTube player library's unchecked wrapper of a failed remote call (not served).
package com.google.android.youtube.player.internal;

public class q_2 extends RuntimeException {
    public q_2(Throwable cause) {
        super(cause);
    }
}
