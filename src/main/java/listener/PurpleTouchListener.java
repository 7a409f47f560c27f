package listener;

import android.view.MotionEvent;
import android.view.View;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the purple pad selects colour 3.
public final class PurpleTouchListener implements View.OnTouchListener {
    private final PadConfigActivity activity;

    public PurpleTouchListener(PadConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.setSelectedPad(3);
            activity.updatePadSelection();
        }
        return true;
    }
}
