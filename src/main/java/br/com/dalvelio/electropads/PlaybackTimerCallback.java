/*
 * Replays recorder events of the form time;group;pad;function, with time in milliseconds, against
 * uptime counted from the first call. Each call fires every event that is due, then re-arms itself
 * for 10 ms. Once the events run out or playing turns off, it unregisters, and stops playback if
 * playing is still on.
 */
package br.com.dalvelio.electropads;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** Plays the recorder's events at their times, from the first time it is called, while playback is on. */
public class PlaybackTimerCallback implements ITimerCallback {
	private static final float STEP_SECONDS = 0.01f;
	private final ElectroPadsActivity activity;
	private long start = -1;
	private int next;

	PlaybackTimerCallback(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimePassed(TimerHandler timer) {
		long now = android.os.SystemClock.uptimeMillis();
		if (start < 0) start = now;
		java.util.List<String> events = activity.recorder.events;
		while (activity.playing && next < events.size()) {
			String[] event = events.get(next).split(";");
			// Example: start is 5000 and now is 5120, so an event at 100 fires and one at 150
			// waits for a later tick.
			if (Long.parseLong(event[0]) > now - start) break;
			activity.onPadTouched(Integer.parseInt(event[1]), Integer.parseInt(event[2]), Integer.parseInt(event[3]));
			next++;
		}
		if (activity.playing && next < events.size()) {
			timer.setTimerSeconds(STEP_SECONDS);
			timer.reset();
		} else {
			activity.getEngine().unregisterUpdateHandler(timer);
			if (activity.playing) activity.stopPlayback();
		}
	}
}
