/*
 * Touch listener that finishes the activity on any touch event and returns false, so the event is
 * not consumed.
 */
package br.com.dalvelio.electropads;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/** A touch outside the dialog closes it. */
public class LayoutTouchListener implements View.OnTouchListener {
	private final Activity activity;

	LayoutTouchListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.finish();
		return false;
	}
}
