package listener;

import android.view.MotionEvent;
import android.view.View;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the orange (0) or the sky blue (1) pad selects colour 0 or 4.
public final class PadTouchListener implements View.OnTouchListener {
    private final PadConfigActivity activity;
    private final int kind;

    public PadTouchListener(PadConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.setSelectedPad(kind == 0 ? 0 : 4);
            activity.updatePadSelection();
        }
        return true;
    }
}
