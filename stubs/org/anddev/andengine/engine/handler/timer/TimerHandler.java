// Stand-in for the older AndEngine's TimerHandler: calls its callback once its seconds have passed; reset() arms it again.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private float seconds;
	private float elapsed;
	private boolean passed;
	private final ITimerCallback callback;

	public TimerHandler(float seconds, ITimerCallback callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float step) {
		if (passed) return;
		elapsed += step;
		if (elapsed >= seconds) {
			passed = true;
			callback.onTimePassed(this);
		}
	}

	public void setTimerSeconds(float seconds) {
		this.seconds = seconds;
	}

	public void reset() {
		passed = false;
		elapsed = 0;
	}
}
