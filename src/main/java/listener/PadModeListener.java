/*
 * Only chooses the colour for the base class, which handles the touch. Any kind other than 0 gets
 * colour 6.
 */
package listener;

import br.com.dalvelio.pads.edit.PadConfigActivity;

// Pad colour screen: touching the blue (0) or the white (1) pad selects colour 2 or 6.
public final class PadModeListener extends ColourTouchListener {
    public PadModeListener(PadConfigActivity activity, int kind) {
        super(activity, kind == 0 ? 2 : 6);
    }
}
