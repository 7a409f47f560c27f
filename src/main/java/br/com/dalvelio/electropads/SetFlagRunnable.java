/*
 * Sets the loading bar's visibility when run. A hidden bar uses GONE rather than INVISIBLE, so it
 * takes no layout space.
 */
package br.com.dalvelio.electropads;

import android.view.View;
import android.widget.ProgressBar;

/** Shows or hides the loading bar. */
public class SetFlagRunnable implements Runnable {
	private final ElectroPadsActivity activity;
	private final Boolean loading;

	SetFlagRunnable(ElectroPadsActivity activity, Boolean loading) {
		this.activity = activity;
		this.loading = loading;
	}

	@Override
	public void run() {
		// The bar is looked up once and cached on the activity, and later runs reuse it.
		if (activity.loadingBar == null) activity.loadingBar = (ProgressBar) activity.findViewById(R.id.loading);
		activity.loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
	}
}
