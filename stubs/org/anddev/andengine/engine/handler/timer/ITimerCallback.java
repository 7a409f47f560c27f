// Stand-in for the older AndEngine's ITimerCallback: called when a timer's time has passed.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler timer);
}
