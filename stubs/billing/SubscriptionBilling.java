// Stand-in for the Play Store's subscription billing (not rebuilt): every purchase answers unpaid; only a test's own call marks a plan paid.
package billing;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class SubscriptionBilling {
    /** Told whether the plan was paid. */
    public interface Listener {
        void onPurchase(String plan, boolean paid);
    }

    private static final Set<String> paidPlans = new HashSet<>();

    /** For tests alone: marks a plan paid or unpaid. */
    public static synchronized void setPaid(String plan, boolean paid) {
        if (paid) paidPlans.add(plan); else paidPlans.remove(plan);
    }

    /** Asks the store to subscribe to a plan ("month", "semiannual" or "year"). */
    public static void purchase(Activity activity, String plan, Listener listener) {
        boolean paid;
        synchronized (SubscriptionBilling.class) {
            paid = paidPlans.contains(plan);
        }
        listener.onPurchase(plan, paid);
    }
}
