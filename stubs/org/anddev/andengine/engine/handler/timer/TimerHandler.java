// Stand-in for the older AndEngine's TimerHandler: calls its callback once its seconds have passed; reset() arms it again.
package org.anddev.andengine.c.b.b;

public class b implements org.anddev.andengine.c.b.a {
	private float seconds;
	private float elapsed;
	private boolean passed;
	private final a callback;

	public b(float seconds, a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	@Override
	public void a(float step) {
		if (passed) return;
		elapsed += step;
		if (elapsed >= seconds) {
			passed = true;
			callback.a(this);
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
