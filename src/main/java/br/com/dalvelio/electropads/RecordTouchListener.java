/*
 * Touch handler for the record button. A press checks the permission, then starts a MediaRecorder
 * writing to the activity's output file and a countdown that fills the progress bar. Releasing the
 * button, or the countdown ending, finishes the activity. The activity's isRecording, recorder and
 * countDownTimer fields are the shared state, and they are set only once recording has actually
 * started.
 */
package br.com.dalvelio.electropads;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to record: a press starts recording the pad's voice into the activity's output file, for
 * at most MAX_SECONDS; letting go closes the screen, whose onDestroy saves the recording. Without
 * the microphone permission it is asked for and nothing is recorded.
 */
public class RecordTouchListener implements View.OnTouchListener {
	static final int MAX_SECONDS = 5;
	private final RecordVoiceActivity activity;

	RecordTouchListener(RecordVoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			start();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// An up or cancel with no recording running leaves the screen open, for example after
			// the press only asked for the permission.
			if (activity.isRecording) activity.finish();
			break;
		default:
			break;
		}
		// Every event is consumed; returning true on the down is what lets the same gesture's up
		// and cancel reach this listener.
		return true;
	}

	private void start() {
		// A second down while recording must not start a second recorder.
		if (activity.isRecording) return;
		if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			// The permission answer arrives asynchronously, so the user has to press again to
			// record.
			activity.requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 1);
			return;
		}
		MediaRecorder recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			recorder.setOutputFile(activity.outputFile.getPath());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// On any setup failure the recorder is released and the screen is closed, with
			// isRecording still false.
			recorder.release();
			activity.finish();
			return;
		}
		activity.recorder = recorder;
		activity.isRecording = true;
		activity.recordingText.setVisibility(View.VISIBLE);
		activity.progressBar.setMax(MAX_SECONDS * 1000);
		activity.countDownTimer = new CountDownTimer(MAX_SECONDS * 1000, 100) {
			@Override
			public void onTick(long left) {
				// Progress is the elapsed time in milliseconds, updated every 100 ms: with 3200 ms
				// left the bar shows 1800 of 5000.
				activity.progressBar.setProgress((int) (MAX_SECONDS * 1000 - left));
			}

			@Override
			public void onFinish() {
				activity.finish();
			}
		}.start();
	}
}
