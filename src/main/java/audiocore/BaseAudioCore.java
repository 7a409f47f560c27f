/*
 * Base type for audio cores that hands each subclass a weak reference to the activity it serves.
 */
package audiocore;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The audio core of an activity, held weakly so that the core does not keep the activity alive. */
public abstract class BaseAudioCore {
    public final WeakReference<Activity> activityRef;

    public BaseAudioCore(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }
}
