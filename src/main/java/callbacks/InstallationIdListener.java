/*
 * A stateless shared listener: on success it logs the id at debug level, and on failure it logs
 * the task's exception as a warning, with no retry.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs the Firebase installation id, or why it could not be had. */
public final class InstallationIdListener implements OnCompleteListener<String> {
    public static final InstallationIdListener INSTANCE = new InstallationIdListener();

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            Log.d("firebase", "installation id: " + task.getResult());
        } else {
            Log.w("firebase", "no installation id", task.getException());
        }
    }
}
