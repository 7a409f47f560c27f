package listeners;

import android.app.Activity;
import android.view.View;

/** The toolbar's back arrow: closes the screen. */
public final class PreferencesClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PreferencesClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
