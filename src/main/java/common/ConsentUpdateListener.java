/*
 * Ends a consent information update the same way whether it succeeds or fails, so the start never
 * stalls on it. Each answer is logged under the "consent" tag, and then the callback's proceed
 * runs.
 */
package common;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import core.ConsentCallback;

/** Receives the answer to a consent update; the start goes on whether it came or failed. */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final Activity activity;
    public final ConsentCallback callback;

    public ConsentUpdateListener(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.i("consent", "consent status: " + consentStatus);
        callback.proceed();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        Log.w("consent", "consent update failed: " + reason);
        // A failure still proceeds; its reason is only logged as a warning.
        callback.proceed();
    }
}
