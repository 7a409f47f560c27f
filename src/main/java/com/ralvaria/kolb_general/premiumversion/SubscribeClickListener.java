package com.ralvaria.kolb_general.premiumversion;

import android.view.View;

/**
 * The premium screen's subscribe button: subscribes to the selected plan (0 annual, 1 semiannual,
 * 2 monthly), or to the monthly one when it is the only offer. [kind] is the caller's variant.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    private final PremiumVersionActivity activity;
    private final int kind;

    public SubscribeClickListener(PremiumVersionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String[] plans = {"year", "semiannual", "month"};
        PlanPurchase.start(activity, activity.monthOnly ? "month" : plans[activity.selectedPlan]);
    }
}
