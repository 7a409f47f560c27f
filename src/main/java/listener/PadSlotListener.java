package listener;

import android.view.MotionEvent;
import android.view.View;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the green (0) or the red (1) pad selects colour 1 or 5.
public final class PadSlotListener implements View.OnTouchListener {
    private final PadConfigActivity activity;
    private final int kind;

    public PadSlotListener(PadConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.setSelectedPad(kind == 0 ? 1 : 5);
            activity.updatePadSelection();
        }
        return true;
    }
}
