/*
 * Only chooses the colour for the base class, which handles the touch. Any kind other than 0 gets
 * colour 4.
 */
package listener;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the orange (0) or the sky blue (1) pad selects colour 0 or 4.
public final class PadTouchListener extends ColourTouchListener {
    public PadTouchListener(PadConfigActivity activity, int kind) {
        super(activity, kind == 0 ? 0 : 4);
    }
}
