/*
 * Handles a tap in the records list: it loads the record at the tapped position into the shared
 * Recorder, closes the list screen and starts playback.
 */
package br.com.dalvelio.electropads;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/** Plays the chosen record on the pads screen. */
public class RecordClickListener implements AdapterView.OnItemClickListener {
	private final RecordActivity activity;

	RecordClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Recorder recorder = activity.recordManager;
		try {
			// load runs first so a missing or unreadable file throws before the screen closes; the
			// toast then shows and the list stays open.
			recorder.load(activity.recordNames[position]);
			activity.finish();
			recorder.activity.startPlayback();
		} catch (Exception e) {
			Toast.makeText(activity, R.string.record_no_record_found, Toast.LENGTH_SHORT).show();
		}
	}
}
