/*
 * Wraps SubscriptionBilling.purchase with the premium screen's two ways of ending, so every
 * subscribe listener shares one outcome handling.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import billing.SubscriptionBilling;
import br.com.dalvelio.electropads.R;

/**
 * Subscribes to a plan of the premium screen through billing: a paid plan closes the screen with
 * RESULT_OK and the plan in EXTRA_PLAN; an unpaid one says so and leaves the screen open.
 */
public final class PlanPurchase {
    /**
     * The key under which the caller of the premium screen finds the plan name in the result
     * intent.
     */
    public static final String EXTRA_PLAN = "PARAM_PLAN";

    public static void start(Activity activity, String plan) {
        // The result carries the plan name that the billing callback reports as chosen, not the
        // plan argument passed in.
        SubscriptionBilling.purchase(activity, plan, (chosen, paid) -> {
            if (paid) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PLAN, chosen));
                activity.finish();
            } else {
                // An unpaid answer sets no result, so a later paid attempt on the same screen can
                // still set one.
                Toast.makeText(activity, R.string.premium_version_not_paid, Toast.LENGTH_LONG).show();
            }
        });
    }
}
