/*
 * Same pattern as the import screen's listener, but it takes any Activity, so every screen with a
 * toolbar can use it.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/** The toolbar's back arrow: closes the screen. */
public final class PreferencesClickListener implements View.OnClickListener {
    public final Activity activity;

    public PreferencesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
