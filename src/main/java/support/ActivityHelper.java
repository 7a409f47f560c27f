/*
 * Holds an activity, its full-screen flag and a launcher; create is the only way to build one, and
 * launcher stays null until some code assigns it.
 */
package support;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/** Launches other screens for an activity through its own result launcher. */
public class ActivityHelper {
    public final Activity activity;
    public final boolean fullscreen;
    public ActivityResultLauncher<Intent> launcher;

    private ActivityHelper(Activity activity, boolean fullscreen) {
        this.activity = activity;
        this.fullscreen = fullscreen;
    }

    public static ActivityHelper create(Activity activity, boolean fullscreen) {
        return new ActivityHelper(activity, fullscreen);
    }
}
