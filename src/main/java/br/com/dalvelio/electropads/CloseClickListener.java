/*
 * Click listener that finishes whichever activity it was built with.
 */
package br.com.dalvelio.electropads;

import android.app.Activity;
import android.view.View;

/** Closes the screen. */
public class CloseClickListener implements View.OnClickListener {
	private final Activity activity;

	CloseClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
