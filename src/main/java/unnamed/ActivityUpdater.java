/*
 * Holds a MainActivity and a float for the zt1 callback, starting state at -2; the hh2 source
 * passed in is not stored.
 */
package unnamed;

import br.com.dalvelio.pads.MainActivity;

public final class ActivityUpdater implements zt1 {
	
	public final MainActivity activity;
	public final float value;
	public int state;

	public ActivityUpdater(hh2 source, MainActivity activity, float value) {
		this.activity = activity;
		this.value = value;
		this.state = -2;
	}

	@Override
	public final void f(xe4 update) {
		throw null;
	}
}
