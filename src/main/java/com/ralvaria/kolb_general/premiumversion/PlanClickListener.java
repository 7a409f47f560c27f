package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** A plan card of the premium screen: subscribes to its plan. [kind] is the caller's variant; a card has one action. */
public final class PlanClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String plan;
    private final int kind;

    public PlanClickListener(Activity activity, String plan, int kind) {
        this.activity = activity;
        this.plan = plan;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, plan);
    }
}
