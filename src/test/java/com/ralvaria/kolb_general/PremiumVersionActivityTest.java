/*
 * Launches the premium subscription screen under Robolectric with price extras. It checks the
 * monthly figures and discount labels shown for each plan, what a plan click does with the billing
 * stub, the monthly-only form and a layout picked by a saved theme. Each price arrives twice: as a
 * display string and as a long amount in millionths, so 4_990_000 is 4.99. SubscriptionBilling
 * reports every plan unpaid unless a test marks it paid with setPaid. That paid set is static, so
 * a test that marks a plan must unmark it.
 */
package com.ralvaria.kolb_general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvaria.kolb_general.premiumversion.PlanPurchase;
import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;
import com.ralvaria.kolb_general.premiumversion.ThemeDefaults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import billing.SubscriptionBilling;
import br.com.dalvelio.electropads.R;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PremiumVersionActivityTest {
    /**
     * With allPlans false only the monthly price is passed, which makes the screen switch to its
     * monthly-only form.
     */
    private PremiumVersionActivity start(boolean allPlans) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumVersionActivity.class)
                .putExtra("CURRENCY_SYMBOL", "USD")
                .putExtra("PARAM_PRICE", "$4.99").putExtra("PARAM_PRICE_LONG", 4_990_000L);
        if (allPlans) {
            intent.putExtra("PARAM_PRICE_ANNUAL", "$35.88").putExtra("PARAM_PRICE_ANNUAL_LONG", 35_880_000L)
                    .putExtra("PARAM_PRICE_SEMIANNUAL", "$23.94").putExtra("PARAM_PRICE_SEMIANNUAL_LONG", 23_940_000L);
        }
        PremiumVersionActivity activity = Robolectric.buildActivity(PremiumVersionActivity.class, intent).setup().get();
        // Runs the work the activity posted, so the price views are filled in before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlansWithTheirPricesAndChoosingOneReachesBilling() {
        PremiumVersionActivity activity = start(true);
        // Each longer plan is shown per month: 35.88 / 12 = 2.99 for the annual plan, 23.94 / 6 =
        // 3.99 for the semiannual one; the monthly plan shows its own 4.99.
        assertEquals("$2.99/month", text(activity, R.id.textPriceAnnual));
        assertEquals("40% OFF", text(activity, R.id.text_discount_1));
        assertEquals("$3.99/month", text(activity, R.id.textPriceSemiAnnual));
        assertEquals("10% OFF", text(activity, R.id.text_discount_2));
        assertEquals("$4.99/month", text(activity, R.id.textPriceMonthly));

        // Billing answers unpaid for this plan, so the screen shows the not-paid toast and stays
        // open.
        activity.findViewById(R.id.plan_most_popular).performClick();
        assertEquals(activity.getString(R.string.premium_version_not_paid), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Marks the semiannual plan paid for this one click only; the finally block unmarks it
        // even if the click throws, so the static state cannot leak into later tests.
        SubscriptionBilling.setPaid("semiannual", true);
        try {
            activity.findViewById(R.id.button_card_selector_2).performClick();
        } finally {
            SubscriptionBilling.setPaid("semiannual", false);
        }
        // A paid plan finishes the screen with RESULT_OK and the plan's name in
        // PlanPurchase.EXTRA_PLAN.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("semiannual", shadowOf(activity).getResultIntent().getStringExtra(PlanPurchase.EXTRA_PLAN));
    }

    @Test
    public void withoutTheLongerPlansOnlyTheMonthlyOneIsOffered() {
        PremiumVersionActivity activity = start(false);
        // With only the monthly price, monthOnly is set and the price string and /month sit in
        // separate views; the subscribe button still goes through billing and gets the not-paid
        // toast.
        assertTrue(activity.monthOnly);
        assertEquals("$4.99", text(activity, R.id.textPrice));
        assertEquals("/month", text(activity, R.id.text_plan_month));
        activity.findViewById(R.id.bt_subscribe).performClick();
        assertEquals(activity.getString(R.string.premium_version_not_paid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedThemeChoosesTheLayout() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // The theme is saved as JSON under keyPrefix plus .premiumtheme; layoutType 3 makes
        // list_plans hold three children, one per plan.
        settings.preferences.edit().putString(settings.keyPrefix + ".premiumtheme", "{\"layoutType\": 3}").commit();
        try {
            PremiumVersionActivity activity = start(true);
            ViewGroup plans = activity.findViewById(R.id.list_plans);
            assertEquals(3, plans.getChildCount());
            // The second child is the annual plan: its price view shows the monthly figure 35.88 /
            // 12 = 2.99, with the yearly total in textPriceYear.
            assertEquals("$2.99", ((TextView) plans.getChildAt(1).findViewById(R.id.textPrice)).getText().toString());
            assertEquals("$35.88/year", ((TextView) plans.getChildAt(1).findViewById(R.id.textPriceYear)).getText().toString());
        } finally {
            // Clears both the saved theme and the static ThemeDefaults.premiumTheme.layoutType,
            // set back to 2, so the layout chosen here does not carry into later tests in the same
            // JVM.
            settings.preferences.edit().remove(settings.keyPrefix + ".premiumtheme").commit();
            ThemeDefaults.premiumTheme.layoutType = 2;
        }
    }
}
