/*
 * Keeps the state in static fields, so every caller in the process sees the same kit and activity.
 */
package core;

import android.app.Activity;

import java.lang.ref.WeakReference;

import audio.AudioEngine;
import kits.Kit;

/** The main screen's shared state: the current kit and the activity, with the audio's start and stop. */
public final class AppState {
    public static Kit currentKit;
    /**
     * A weak reference, so this field alone doesn't keep a closed activity alive.
     */
    public static WeakReference<Activity> activity;

    /** Starts the audio of the main screen's activity. */
    public static void startAudio() {
        // Passes null when no activity was set or when it has been collected.
        AudioEngine.getInstance().start(activity == null ? null : activity.get());
    }

    /** Stops every sound of the current kit. */
    public static void stopAudio() {
        AudioEngine.getInstance().stopAll();
    }
}
