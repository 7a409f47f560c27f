// Stand-in for the older AndEngine's MultiTouch extension check.
package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;

public class MultiTouch {
	/** Whether the device has a multi-touch screen. */
	public static boolean isSupported(Context context) throws MultiTouchException {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
