/*
 * Owns the banner AdView and a BillingHelper set up for the remove-ads SKU. The setup result and
 * every purchase result go through paidListener, which records the removal in RecordingStore and
 * hides the banner.
 */
package br.com.dalvelio.electropads;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import br.com.dalvelio.electropads.billing.BillingHelper;

/** The banner and the "remove ads" purchase: once it is paid, ads stay hidden. */
public class AdManager {
	static final String SKU_REMOVE_ADS = "remove_ads";
	static final int REQUEST_PURCHASE = 10001;

	final ElectroPadsActivity activity;
	final AdView adView;
	BillingHelper billingHelper;

	private final BillingHelper.Listener paidListener = new BillingHelper.Listener() {
		@Override
		public void onResult(String sku, boolean paid) {
			if (paid) {
				RecordingStore.setAdsRemoved(true);
				// adView may be null, hence the check; INVISIBLE rather than GONE keeps the
				// banner's space in the layout.
				if (adView != null) adView.setVisibility(View.INVISIBLE);
			}
		}
	};

	AdManager(ElectroPadsActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
		billingHelper = new BillingHelper(activity);
		billingHelper.startSetup(SKU_REMOVE_ADS, paidListener);
	}

	/** Asks the store to buy "remove ads"; tells the user when it is not paid. */
	void removeAds() {
		billingHelper.launchPurchaseFlow(activity, SKU_REMOVE_ADS, REQUEST_PURCHASE, new BillingHelper.Listener() {
			@Override
			public void onResult(String sku, boolean paid) {
				// The shared handling runs first, so a new purchase hides the banner just as a
				// restored one does.
				paidListener.onResult(sku, paid);
				if (!paid) Toast.makeText(activity, R.string.remove_ads_failed, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
