/*
 * One class serves several launchers, told apart by kind. Only kind 2 acts, and only when the
 * result equals Boolean.TRUE, so a denied permission or any other result type is ignored.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import br.com.dalvelio.pads.MainActivity;

/**
 * Result of a launch of the main screen; kind 2, the storage permission: once granted the pending
 * kit file is imported; kind 14, a screen opened through the activity helper: nothing to do.
 */
@SuppressWarnings("rawtypes")
public class ResultHandler implements ActivityResultCallback {
    private final MainActivity activity;
    private final int kind;

    public ResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 2 && Boolean.TRUE.equals(result)) {
            activity.importPendingKit();
        }
    }
}
