/*
 * Starts the purchase of the "month" plan from the old layout's single button. It never reads the
 * activity's selectedPlan, so an earlier choice on the screen doesn't change what it buys.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** The old premium layout's subscribe button: subscribes to the monthly plan, the one it shows. */
public final class OldLayoutSubscribeClickListener implements View.OnClickListener {
    private final Activity activity;

    public OldLayoutSubscribeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "month");
    }
}
