// Stand-in for the older AndEngine's TouchEvent: action, pointer and position in scene coordinates.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	public final int action;
	public final int pointer;
	public final float x, y;

	public TouchEvent(int action, int pointer, float x, float y) {
		this.action = action;
		this.pointer = pointer;
		this.x = x;
		this.y = y;
	}

	public boolean isActionDown() {
		return action == ACTION_DOWN;
	}
}
