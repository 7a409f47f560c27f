/*
 * Wraps the store's billing service. startSetup connects, checks that in-app purchases are
 * supported and reports through a listener whether a product is already owned. launchPurchaseFlow
 * starts the store's buy screen, and handleActivityResult, which expects the launching activity's
 * results, passes the outcome to that listener. Only the last purchase request's listener, request
 * code and product are remembered, so one purchase is tracked at a time.
 */
package br.com.dalvelio.electropads.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/**
 * In-app billing (v3) over the store's billing service: checks what the user owns and runs a
 * purchase.
 */
public class BillingHelper {
	public static final String TYPE_INAPP = "inapp";
	private static final String TAG = "BillingHelper";

	/** Told whether a product is paid. */
	public interface Listener {
		void onResult(String sku, boolean paid);
	}

	public Context context;
	public boolean setupDone;
	public boolean disposed;
	public ServiceConnection serviceConnection;
	public IInAppBillingService service;
	public Listener listener;
	private int requestCode;
	private String purchasingSku;

	public BillingHelper(Context context) {
		// The application context is kept, so the helper never holds a short-lived activity.
		this.context = context.getApplicationContext();
	}

	public void logDebug(String message) {
		Log.d(TAG, message);
	}

	/** Connects to the billing service and tells the listener whether the product is owned. */
	public void startSetup(String sku, Listener ownedListener) {
		service = IInAppBillingService.connect(context);
		setupDone = service.isBillingSupported(3, context.getPackageName(), TYPE_INAPP) == IInAppBillingService.RESULT_OK;
		// When billing is unsupported, setupDone stays false and the listener passed here is never
		// called.
		if (!setupDone) return;
		Bundle purchases = service.getPurchases(3, context.getPackageName(), TYPE_INAPP, null);
		// Owned products arrive as a list of ids; a missing list counts as not owned.
		ArrayList<String> owned = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
		ownedListener.onResult(sku, owned != null && owned.contains(sku));
	}

	/** Asks the store to buy the product; the listener hears the result. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, Listener listener) {
		// These are stored before any check, so that handleActivityResult can match this request.
		this.listener = listener;
		this.requestCode = requestCode;
		this.purchasingSku = sku;
		// Without setup, or after disposal, the listener hears false at once rather than never.
		if (!setupDone || disposed) {
			listener.onResult(sku, false);
			return;
		}
		Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, TYPE_INAPP, "");
		if (buy.getInt("RESPONSE_CODE") != IInAppBillingService.RESULT_OK) {
			logDebug("Unable to buy item, response " + buy.getInt("RESPONSE_CODE"));
			listener.onResult(sku, false);
			return;
		}
		try {
			// The store's answer comes back to the activity under this request code; failing to
			// start the screen counts as not paid.
			activity.startIntentSenderForResult(((android.app.PendingIntent) buy.getParcelable("BUY_INTENT")).getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			listener.onResult(sku, false);
		}
	}

	/** Handles the store's answer to a purchase; false when the result is not the purchase's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// A different request code, or no purchase started yet, returns false so the caller can
		// handle the result itself.
		if (requestCode != this.requestCode || listener == null) return false;
		// Paid only when the activity result is OK and the store's RESPONSE_CODE extra is also OK;
		// a missing extra defaults to -1.
		boolean paid = resultCode == Activity.RESULT_OK && data != null
				&& data.getIntExtra("RESPONSE_CODE", -1) == IInAppBillingService.RESULT_OK;
		listener.onResult(purchasingSku, paid);
		return true;
	}
}
