/*
 * Returns true for every touch on the dialog layout, consuming it so that it never reaches the
 * views behind.
 */
package br.com.dalvelio.electropads;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/** A touch on the dialog itself stays there. */
public class WhiteLayoutTouchListener implements View.OnTouchListener {
	WhiteLayoutTouchListener(Activity activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
