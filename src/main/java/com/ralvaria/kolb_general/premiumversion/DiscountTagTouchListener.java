/*
 * Mirrors the card's press state on a separate tag view.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.view.MotionEvent;
import android.view.View;

/** Presses the annual card's discount tag along with the card; the card still gets its click. */
public class DiscountTagTouchListener implements View.OnTouchListener {
    private final View tag;

    public DiscountTagTouchListener(View tag) {
        this.tag = tag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The tag is pressed for DOWN and MOVE and released for any other action, so UP or CANCEL
        // clears it.
        tag.setPressed(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
        // Returning false leaves the event unconsumed, so the card's own touch and click handling
        // still run.
        return false;
    }
}
