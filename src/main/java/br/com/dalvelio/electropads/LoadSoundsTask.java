/*
 * Parses each group string and reloads that group under the controller's lock, then clears the
 * loading flag. A non-numeric string throws NumberFormatException.
 */
package br.com.dalvelio.electropads;

/** Loads the sounds of the groups given, then hides the loading bar. */
public class LoadSoundsTask implements Runnable {
	private final ElectroPadsActivity activity;
	private final String[] groups;

	LoadSoundsTask(ElectroPadsActivity activity, String[] groups) {
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public void run() {
		synchronized (activity.controller) {
			for (String group : groups) activity.controller.loadGroup(Integer.parseInt(group));
		}
		activity.setFlagOnUiThread(false);
	}
}
