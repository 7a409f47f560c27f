/*
 * One stateless INSTANCE serves every dialog, since it only dismisses the dialog it is called with
 * and ignores which button fired.
 */
package importing;

import android.content.DialogInterface;

// Cancel button of a dialog: closes it.
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
