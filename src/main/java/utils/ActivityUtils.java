/*
 * Keeps one SoundPlayer per Activity in a weak map, which the screen's click and delayed actions
 * look up, and one process-wide lock that callers take and release around native sound releases.
 */
package utils;

import android.app.Activity;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import ralvaria.com.kolbaudiolib.player.OboePlayer;
import soundplayer.SoundPlayer;

// The sound player of a screen, and the lock that keeps native sound releases apart.
public final class ActivityUtils {
    private static final ReentrantLock audioLock = new ReentrantLock();
    /**
     * Weak keys let an entry go once nothing else holds its screen, and the two accessors
     * synchronize on the class to guard the map.
     */
    private static final WeakHashMap<Activity, SoundPlayer> players = new WeakHashMap<>();

    // Gives the screen its own player, which its buttons reach through soundPlayer(activity).
    public static synchronized SoundPlayer attachSoundPlayer(Activity activity) {
        SoundPlayer player = new OboePlayer(activity);
        players.put(activity, player);
        return player;
    }

    public static synchronized SoundPlayer soundPlayer(Activity activity) {
        return players.get(activity);
    }

    /**
     * Every lockAudio must be paired with unlockAudio on the same thread, since ReentrantLock
     * throws IllegalMonitorStateException otherwise.
     */
    public static void lockAudio() {
        audioLock.lock();
    }

    public static void unlockAudio() {
        audioLock.unlock();
    }
}
