/*
 * A single shared instance shows a two-button alert on the given activity and passes only the
 * download choice on.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.dalvelio.electropads.R;

/** Offers the download of a kit that is not on the device yet; yes goes to the callback. */
public final class KitDownloadDialog {
    /**
     * The class keeps no state, so every caller can share this instance.
     */
    public static final KitDownloadDialog INSTANCE = new KitDownloadDialog();

    public void show(Activity activity, DialogInterface.OnClickListener callback) {
        // The callback gets the positive button's click; the negative button has no listener and
        // only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.kits_download_message)
                .setPositiveButton(R.string.kits_download, callback)
                .setNegativeButton(R.string.kits_no, null)
                .show();
    }
}
