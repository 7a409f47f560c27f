// Stand-in for the older AndEngine's ITimerCallback: called when a timer's time has passed.
package org.anddev.andengine.c.b.b;

public interface a {
	void a(b timer);
}
