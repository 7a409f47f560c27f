/*
 * A stateless shared listener: success logs at debug level, failure logs the task's exception as a
 * warning, and nothing is retried.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs whether the subscription to the messaging topic went through. */
public final class TopicListener implements OnCompleteListener<Void> {
    public static final TopicListener INSTANCE = new TopicListener();

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("firebase", "subscribed to the topic");
        } else {
            Log.w("firebase", "topic subscription failed", task.getException());
        }
    }
}
