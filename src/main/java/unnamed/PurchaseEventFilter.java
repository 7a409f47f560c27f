/*
 * Decides whether a purchase event may be logged, returning true only when both com.facebook
 * checks return false and xk3 reports availability. Any throwable is reported to mg0 and yields
 * false, and if this class or xk3 is in the mg0.a set, the result is false.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class PurchaseEventFilter {
	public static final Set purchaseEvents = fj.V(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});
	public static final PurchaseEventFilter instance = new PurchaseEventFilter();
	
	public static final boolean canLogPurchase() {
		Set inaccessibleClasses = mg0.a;
		if (inaccessibleClasses.contains(PurchaseEventFilter.class)) {
			return false;
		} else {
			try {
				if (!com.facebook.w.f(com.facebook.w.a()) && !com.facebook.internal.k0.v()) {
					xk3 manager = xk3.b;
					boolean available = false;
					if (!inaccessibleClasses.contains(xk3.class)) {
						try {
							Boolean cached = xk3.c;
							// The xk3 availability lookup runs once, and its result is cached in
							// xk3.c for later calls.
							if (cached == null) {
								Context context = com.facebook.w.a();
								cached = xk3.b.m(context) != null;
								xk3.c = cached;
							}
							available = cached;
						} catch (Throwable e) {
							mg0.a(xk3.class, e);
						}
					}
					
					if (available) {
						return true;
					}
				}
				
				return false;
			} catch (Throwable e) {
				mg0.a(PurchaseEventFilter.class, e);
				return false;
			}
		}
	}
}
