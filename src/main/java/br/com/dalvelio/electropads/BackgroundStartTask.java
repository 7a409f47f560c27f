/*
 * Runnable that turns the activity's loading flag on through setFlagOnUiThread(true).
 */
package br.com.dalvelio.electropads;

/** Shows the loading bar while sounds load. */
public class BackgroundStartTask implements Runnable {
	final ElectroPadsActivity activity;

	BackgroundStartTask(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setFlagOnUiThread(true);
	}
}
