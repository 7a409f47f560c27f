// Stand-in for the consent library's ConsentStatus (com.google.ads.consent, not served by a registry).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
