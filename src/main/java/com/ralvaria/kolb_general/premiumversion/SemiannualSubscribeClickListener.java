/*
 * Starts the purchase of the "semiannual" plan on this listener's activity. SubscribeClickListener
 * uses the same name for selectedPlan 1.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** The premium screen's semiannual plan card: subscribes to the half-year plan. */
public final class SemiannualSubscribeClickListener implements View.OnClickListener {
    private final Activity activity;

    public SemiannualSubscribeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "semiannual");
    }
}
