// Stand-in for AppBrain's SDK entry point: hands out its ad service, which shows no interstitial.
package com.appbrain;

public class AppBrain {
	private static final AdService ads = new AdService();

	/** The ad service. */
	public static AdService getAds() {
		return ads;
	}
}
