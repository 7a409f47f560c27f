/*
 * Which of the two onClick methods runs depends on whether the instance is set on a view or on a
 * dialog. The activity passed must therefore be an OpenKitActivity for the first and a
 * MainActivity for the second, or the cast throws.
 */
package core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import br.com.dalvelio.pads.MainActivity;
import br.com.dalvelio.pads.OpenKitActivity;
import kits.KitManager;

/**
 * Kind 0: OpenKitActivity's action button returns the kit's type and id to the main screen.
 * Kind 1: a kit chosen in the kit list goes to the main screen's selectKit.
 */
public class KitActionListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final Activity activity;
    private final int kind;

    public KitActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OpenKitActivity openKit = (OpenKitActivity) activity;
        Intent result = new Intent();
        result.putExtra("type", openKit.kitType);
        // The id comes back from the intent that opened the screen, or 0 if that intent had none.
        result.putExtra("kit_id", openKit.getIntent().getIntExtra("kit_id", 0));
        openKit.setResult(Activity.RESULT_OK, result);
        openKit.finish();
    }

    /**
     * which is the tapped item's position, and openKitList built its names in the order of
     * kitManager.kits, so the same index finds the kit; that list must not change while the dialog
     * is open.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MainActivity) activity).selectKit(KitManager.getInstance().kits.get(which).id, false);
    }
}
