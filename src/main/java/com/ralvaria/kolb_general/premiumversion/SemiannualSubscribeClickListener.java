package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.view.View;

/** The premium screen's semiannual plan card: subscribes to the half-year plan. [kind] is the caller's variant. */
public final class SemiannualSubscribeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public SemiannualSubscribeClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "semiannual");
    }
}
