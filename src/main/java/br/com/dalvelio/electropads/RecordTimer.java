/*
 * When run, this marks the recorder's timer as running and registers itself with the engine, so
 * onUpdate is then called every frame.
 */
package br.com.dalvelio.electropads;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Counts a recording's time on the engine's update loop and lights the record button while it runs. */
public class RecordTimer implements Runnable, IUpdateHandler {
	private final Recorder recorder;

	RecordTimer(Recorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void run() {
		recorder.timerRunning = true;
		recorder.activity.getEngine().registerUpdateHandler(this);
	}

	@Override
	public void onUpdate(float seconds) {
		// The cast truncates the frame time to whole milliseconds: a 0.0167 s frame adds 16 ms.
		if (recorder.recording) recorder.elapsed += (long) (seconds * 1000);
		// Tile 1 shows while recording and tile 0 otherwise; it is set every frame, so the button
		// follows the flag on its own.
		recorder.activity.game.recordButton.setCurrentTileIndex(recorder.recording ? 1 : 0);
	}
}
