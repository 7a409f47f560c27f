package actions;

import android.app.Activity;
import android.view.View;

import premium.PlanPurchase;

/** The premium screen's semiannual plan card: subscribes to the half-year plan. [kind] is the caller's variant. */
public final class IndexedClickHandler implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public IndexedClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "semiannual");
    }
}
