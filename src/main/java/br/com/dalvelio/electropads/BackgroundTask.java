package br.com.dalvelio.electropads;

/** Loads the sounds of the three groups into a new sound bank, then hides the loading bar. */
public class BackgroundTask implements Runnable {
	final ElectroPadsActivity activity;

	BackgroundTask(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (activity.controller) {
			if (activity.recorder == null) activity.recorder = new Recorder(activity);
			activity.controller.soundBank = new SoundBank(activity.f_3.soundManager, activity);
			for (int group = 1; group <= 3; group++) activity.controller.loadGroup(group);
			activity.engineRunning = true;
		}
		activity.setFlagOnUiThread(false);
	}
}
