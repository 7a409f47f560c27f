package listener;

import android.view.MotionEvent;
import android.view.View;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the blue (0) or the white (1) pad selects colour 2 or 6.
public final class PadModeListener implements View.OnTouchListener {
    private final PadConfigActivity activity;
    private final int kind;

    public PadModeListener(PadConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.setSelectedPad(kind == 0 ? 2 : 6);
            activity.updatePadSelection();
        }
        return true;
    }
}
