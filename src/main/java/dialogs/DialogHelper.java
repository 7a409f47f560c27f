/*
 * Dialog.show is skipped once the activity is finishing or destroyed, so the call then does
 * nothing.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;

// Shows a dialog while its activity is still on screen.
public final class DialogHelper {
    public static void show(Dialog dialog, Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        dialog.show();
    }
}
