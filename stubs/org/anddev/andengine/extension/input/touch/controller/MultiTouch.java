// Stand-in for the older AndEngine's MultiTouch extension check.
package org.anddev.andengine.e.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {
	/** Whether the device has a multi-touch screen. */
	public static boolean a(Context context) throws org.anddev.andengine.e.a.a.b.a {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
