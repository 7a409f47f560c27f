/*
 * A generic form of the fixed-plan listeners: the plan name given at construction goes unchanged
 * to PlanPurchase.start on every click. One instance can therefore stand for any of the "year",
 * "semiannual" or "month" cards.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** A plan card of the premium screen: subscribes to its plan. */
public final class PlanClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String plan;

    public PlanClickListener(Activity activity, String plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, plan);
    }
}
