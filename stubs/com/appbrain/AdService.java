// Stand-in for AppBrain's ad service: shows no interstitial.
package com.appbrain;

import android.content.Context;

public class AdService {
	/** Shows an interstitial; none here. */
	public boolean showInterstitial(Context context) {
		return false;
	}
}
