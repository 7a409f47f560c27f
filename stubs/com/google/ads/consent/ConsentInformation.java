// Stand-in for the consent library's ConsentInformation (com.google.ads.consent, not served by a registry): keeps the status the user sets; with no consent server, the location stays unknown and an update fails.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ConsentInformation {
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }

    /** Whether the request comes from the EEA or from an unknown place: unknown until a consent server has told. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return preferences.getBoolean("in_eea_or_unknown", true);
    }

    /** Asks the consent server about the publishers; there is none here, so the listener hears of the failure. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        preferences.edit().putString("publisher_ids", TextUtils.join(",", publisherIds)).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToUpdateConsentInfo("no consent server"));
    }
}
