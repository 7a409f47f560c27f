/*
 * Passes its constant to the base class, which selects it and refreshes the selection on
 * touch-down.
 */
package listener;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the purple pad selects colour 3.
public final class PurpleTouchListener extends ColourTouchListener {
    public PurpleTouchListener(PadConfigActivity activity) {
        super(activity, 3);
    }
}
