/*
 * Hands the "year" plan name to PlanPurchase.start with this listener's activity.
 * SubscribeClickListener uses the same name for selectedPlan 0.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** The premium screen's annual plan card: subscribes to the yearly plan. */
public final class AnnualSubscribeClickListener implements View.OnClickListener {
    private final Activity activity;

    public AnnualSubscribeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "year");
    }
}
