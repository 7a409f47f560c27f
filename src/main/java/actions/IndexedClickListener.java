package actions;

import android.app.Activity;
import android.view.View;

import premium.PlanPurchase;

/** The premium screen's annual plan card: subscribes to the yearly plan. [kind] is the caller's variant. */
public final class IndexedClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int kind;

    public IndexedClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanPurchase.start(activity, "year");
    }
}
