// Stand-in for the Play Store's in-app billing service (v3): billing is supported, nothing is owned and every purchase is refused; only a test's own call marks a product owned.
package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class IInAppBillingService {
	public static final int RESULT_OK = 0;
	public static final int RESULT_ITEM_UNAVAILABLE = 4;

	private static final ArrayList<String> owned = new ArrayList<String>();

	public static IInAppBillingService connect(Context context) {
		return new IInAppBillingService();
	}

	/** For tests alone: marks a product owned. */
	public static synchronized void setOwned(String sku, boolean isOwned) {
		owned.remove(sku);
		if (isOwned) owned.add(sku);
	}

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return RESULT_OK;
	}

	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		synchronized (IInAppBillingService.class) {
			bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned));
		}
		return bundle;
	}

	/**
	 * Refuses every product with RESULT_ITEM_UNAVAILABLE and no BUY_INTENT here, whereas the Play
	 * Store service returns a purchase intent for an available product.
	 */
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
		return bundle;
	}
}
