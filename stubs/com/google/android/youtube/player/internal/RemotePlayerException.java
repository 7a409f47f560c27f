// Stand-in for the YouTube player library's unchecked wrapper of a failed remote call (not served).
package com.google.android.youtube.player.internal;

public class RemotePlayerException extends RuntimeException {
    public RemotePlayerException(Throwable cause) {
        super(cause);
    }
}
