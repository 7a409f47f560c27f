/*
 * Reads the consent status that the consent library has stored and logs whether it is
 * PERSONALIZED.
 */
package core;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/** Goes on with the start once the ad consent is settled: ads follow the stored consent status. */
public final class ConsentCallback {
    public final Activity activity;

    public ConsentCallback(Activity activity) {
        this.activity = activity;
    }

    public void proceed() {
        // proceed only reads and logs; any other status, such as NON_PERSONALIZED or UNKNOWN, logs
        // false.
        ConsentStatus status = ConsentInformation.getInstance(activity).getConsentStatus();
        Log.i("consent", "proceeding, personalized ads: " + (status == ConsentStatus.PERSONALIZED));
    }
}
