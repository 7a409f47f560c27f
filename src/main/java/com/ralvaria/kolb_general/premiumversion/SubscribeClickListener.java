/*
 * Turns the activity's current plan choice into a plan name and starts its purchase.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.view.View;

/**
 * The premium screen's subscribe button: subscribes to the selected plan (0 annual, 1 semiannual,
 * 2 monthly), or to the monthly one when it is the only offer.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    private final PremiumVersionActivity activity;

    public SubscribeClickListener(PremiumVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] plans = {"year", "semiannual", "month"};
        // selectedPlan indexes the array directly, so it must stay between 0 and 2; for example, 1
        // gives "semiannual". When monthOnly is set, selectedPlan isn't read at all.
        PlanPurchase.start(activity, activity.monthOnly ? "month" : plans[activity.selectedPlan]);
    }
}
