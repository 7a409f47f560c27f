package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** The premium screen's annual plan card: subscribes to the yearly plan. [kind] is the caller's variant. */
public final class AnnualSubscribeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public AnnualSubscribeClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "year");
    }
}
