// Stand-in for the consent library's ConsentInfoUpdateListener (com.google.ads.consent, not served by a registry).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
