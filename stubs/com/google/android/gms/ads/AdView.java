// Stand-in for Google Mobile Ads' AdView: an empty banner of its size; no ad is fetched, a load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Always BANNER here, unlike the real AdView, which returns its set size.
	 */
	public AdSize getAdSize() {
		return AdSize.BANNER;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) listener.onAdFailedToLoad(3);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
