/*
 * Adds nothing to DiscountTagTouchListener; it presses and releases its tag exactly as the parent
 * class does.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.view.View;

/** Presses the semiannual card's discount tag along with the card; the card still gets its click. */
public final class SecondDiscountTagTouchListener extends DiscountTagTouchListener {
    public SecondDiscountTagTouchListener(View tag) {
        super(tag);
    }
}
