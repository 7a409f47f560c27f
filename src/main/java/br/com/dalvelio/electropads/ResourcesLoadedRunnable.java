/*
 * A Runnable that calls the activity's initMenu and then sendScreenView, in that order, each time
 * it runs.
 */
package br.com.dalvelio.electropads;

/** Once the resources are loaded: sets up the exit helper and reports the screen view. */
public class ResourcesLoadedRunnable implements Runnable {
	private final ElectroPadsActivity activity;

	ResourcesLoadedRunnable(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.initMenu();
		activity.sendScreenView();
	}
}
