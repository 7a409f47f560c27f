package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** The old premium layout's subscribe button: subscribes to the monthly plan, the one it shows. [kind] is the caller's variant. */
public final class OldLayoutSubscribeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public OldLayoutSubscribeClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "month");
    }
}
