/*
 * Writes the ad consent status whenever the box's row is clicked. The adapter only supplies the
 * Context for ConsentInformation.
 */
package listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/** The consent row's box: ticked stores personalized ads, cleared non-personalized ones. */
public final class ConsentClickListener implements View.OnClickListener {
    public final ArrayAdapter<?> adapter;
    public final CheckBox checkBox;

    public ConsentClickListener(ArrayAdapter<?> adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // isChecked is read when the click arrives; on the box itself it already reflects the new
        // state.
        ConsentInformation.getInstance(adapter.getContext()).setConsentStatus(
                checkBox.isChecked() ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED);
    }
}
