/*
 * Holds the kit id chosen before the dialog opens; on the positive button it asks KitManager to
 * load that kit, passing the main screen in both further arguments.
 */
package core;

import android.content.DialogInterface;

import br.com.dalvelio.pads.MainActivity;
import kits.KitManager;

/** The change-kit dialog's yes: loads the kit. */
public class KitCallback implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int kitId;

    public KitCallback(MainActivity activity, int kitId) {
        this.activity = activity;
        this.kitId = kitId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KitManager.getInstance().loadKit(kitId, activity, activity);
    }
}
