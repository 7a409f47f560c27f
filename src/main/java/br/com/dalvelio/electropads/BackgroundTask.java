/*
 * Runnable for first start-up: under the controller's lock it creates the recorder if needed, a
 * fresh SoundBank and the sounds of groups 1 to 3, and marks the engine running. It clears the
 * loading flag after the lock is released.
 */
package br.com.dalvelio.electropads;

import android.os.Environment;

import java.io.File;

/**
 * Makes the app's folder on external storage (RecordVoiceActivity records into its "User" folder), loads the sounds of
 * the three groups into a new sound bank, then hides the loading bar.
 */
public class BackgroundTask implements Runnable {
	final ElectroPadsActivity activity;

	BackgroundTask(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Holding the controller's lock keeps LoadSoundsTask from loading groups into the bank at
		// the same time.
		synchronized (activity.controller) {
			if (activity.recorder == null) activity.recorder = new Recorder(activity);
			new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).mkdirs();
			activity.controller.soundBank = new SoundBank(activity.getEngine().getSoundManager(), activity);
			for (int group = 1; group <= 3; group++) activity.controller.loadGroup(group);
			activity.engineRunning = true;
		}
		activity.setFlagOnUiThread(false);
	}
}
