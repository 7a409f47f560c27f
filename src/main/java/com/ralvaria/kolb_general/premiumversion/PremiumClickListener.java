/*
 * One class serves two buttons, told apart by the kind fixed at construction.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** The premium screen's close button (kind 0) and its monthly plan card (kind 1). */
public final class PremiumClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public PremiumClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Closing sets no result, so the caller gets the activity's default cancelled result.
            activity.finish();
        } else {
            // Every kind other than 0 buys the monthly plan, not only kind 1.
            PlanPurchase.start(activity, "month");
        }
    }
}
