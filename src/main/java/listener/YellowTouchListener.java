package listener;

import android.view.MotionEvent;
import android.view.View;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the yellow pad selects colour 7.
public final class YellowTouchListener implements View.OnTouchListener {
    private final PadConfigActivity activity;

    public YellowTouchListener(PadConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.setSelectedPad(7);
            activity.updatePadSelection();
        }
        return true;
    }
}
