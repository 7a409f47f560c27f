// Stand-in for the YouTube player library's player type (not served): a player handed to its initialisation listener.
package com.google.android.youtube.player;

import ytresult.InitializationResult;

public interface a_2 {
    /** Told the outcome of a player's initialisation. */
    interface a_3 {
        void f(a_2 player);

        void j(InitializationResult result);
    }
}
