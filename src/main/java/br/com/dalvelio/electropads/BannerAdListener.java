/*
 * Ad listener that shows or hides the banner after each load result, looking the view up by
 * R.id.adView every time.
 */
package br.com.dalvelio.electropads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/** Hides the banner while it has no ad. */
public class BannerAdListener extends AdListener {
	private final ElectroPadsActivity activity;

	BannerAdListener(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.findViewById(R.id.adView).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// INVISIBLE keeps the banner's layout space.
		activity.findViewById(R.id.adView).setVisibility(View.INVISIBLE);
	}
}
