// Stand-in for AppBrain's ad service: shows no interstitial.
package com.appbrain;

import android.content.Context;

public class e_2 {
	private static final e_2 instance = new e_2();

	/** The ad service. */
	public static e_2 a() {
		return instance;
	}

	/** Shows an interstitial; none here. */
	public boolean a(Context context) {
		return false;
	}
}
