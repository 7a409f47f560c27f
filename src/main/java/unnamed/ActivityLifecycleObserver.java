/*
 * Forwards each activity pause and resume reported by the application's lifecycle callbacks to a
 * ForegroundListener as onPaused and onResumed, without passing the activity. Created, started,
 * stopped, saved and destroyed events do nothing beyond argument checks. Calling getClass on a
 * null argument throws NullPointerException, so a null activity, or a null bundle when state is
 * saved, fails at that point.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final ForegroundListener listener;

    public ActivityLifecycleObserver(ForegroundListener listener) {
        // getClass on a null listener throws NullPointerException, so construction fails at once
        // rather than at the first pause or resume.
        listener.getClass();
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        this.listener.onPaused();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        this.listener.onResumed();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
