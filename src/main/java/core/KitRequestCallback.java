/*
 * Keeps the Kit captured when the download dialog was built. On the positive button it passes that
 * kit to KitManager.downloadKit, with the main screen as both further arguments.
 */
package core;

import android.content.DialogInterface;

import br.com.dalvelio.pads.MainActivity;
import kits.Kit;
import kits.KitManager;

/** The download dialog's yes: downloads the kit; the main screen is told when it is done. */
public class KitRequestCallback implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final Kit kit;

    public KitRequestCallback(MainActivity activity, Kit kit) {
        this.activity = activity;
        this.kit = kit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KitManager.getInstance().downloadKit(kit, activity, activity);
    }
}
