/*
 * Only chooses the colour for the base class, which handles the touch. Any kind other than 0 gets
 * 5.
 */
package listener;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the green (0) or the red (1) pad selects colour 1 or 5.
public final class PadSlotListener extends ColourTouchListener {
    public PadSlotListener(PadConfigActivity activity, int kind) {
        super(activity, kind == 0 ? 1 : 5);
    }
}
