/*
 * Reacts only to kind 1 with RESULT_OK and an intent: it opens the picked Uri through the
 * ContentResolver, stores the stream on the activity, then calls importPendingKit.
 */
package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import br.com.dalvelio.pads.MainActivity;

/** Result of a picker of the main screen; kind 1, a kit file: it is kept as the pending kit stream and imported. */
public class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final MainActivity activity;
    private final int kind;

    public ResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind != 1 || result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        try {
            // If opening throws, the catch prints the trace and importPendingKit is not called;
            // the stream stored here is not closed in this method.
            activity.pendingKitStream = activity.getContentResolver().openInputStream(result.getData().getData());
            activity.importPendingKit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
