/*
 * A single shared instance shows a two-button alert on the given activity.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.dalvelio.electropads.R;

/** Asks whether to change to a downloaded kit; yes goes to the callback. */
public final class KitChangeDialog {
    /**
     * The class keeps no state, so every caller can share this instance.
     */
    public static final KitChangeDialog INSTANCE = new KitChangeDialog();

    public void show(Activity activity, DialogInterface.OnClickListener callback) {
        // The callback gets the positive button's click; the negative button has no listener and
        // only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.kits_change_message)
                .setPositiveButton(R.string.kits_yes, callback)
                .setNegativeButton(R.string.kits_no, null)
                .show();
    }
}
