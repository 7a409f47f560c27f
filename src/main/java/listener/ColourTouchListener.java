/*
 * Base for the colour pads of the pad configuration screen. Each subclass only fixes the colour
 * number. On the first touch-down the activity first stores that colour and then refreshes its
 * selection display.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching a pad selects its colour.
class ColourTouchListener implements View.OnTouchListener {
    private final PadConfigActivity activity;
    private final int colour;

    ColourTouchListener(PadConfigActivity activity, int colour) {
        this.activity = activity;
        this.colour = colour;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the down event acts. Returning true for every event keeps the rest of the gesture
        // on this view.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.setSelectedPad(colour);
            activity.updatePadSelection();
        }
        return true;
    }
}
