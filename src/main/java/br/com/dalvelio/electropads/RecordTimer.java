package br.com.dalvelio.electropads;

import org.anddev.andengine.c.b.a;

/** Counts a recording's time on the engine's update loop and lights the record button while it runs. */
public class RecordTimer implements Runnable, a {
	private final Recorder recorder;

	RecordTimer(Recorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void run() {
		recorder.timerRunning = true;
		recorder.activity.f_3.a(this);
	}

	@Override
	public void a(float seconds) {
		if (recorder.recording) recorder.elapsed += (long) (seconds * 1000);
		recorder.activity.game.recordButton.a(recorder.recording ? 1 : 0);
	}
}
