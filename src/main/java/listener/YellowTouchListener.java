/*
 * Passes its constant to the base class, which selects it and refreshes the selection on
 * touch-down.
 */
package listener;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the yellow pad selects colour 7.
public final class YellowTouchListener extends ColourTouchListener {
    public YellowTouchListener(PadConfigActivity activity) {
        super(activity, 7);
    }
}
