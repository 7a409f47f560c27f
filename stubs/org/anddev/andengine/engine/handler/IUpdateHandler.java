// Stand-in for the older AndEngine's IUpdateHandler: called on each step of the update loop.
package org.anddev.andengine.c.b;

public interface a {
	/** Called with the seconds elapsed since the last step. */
	void a(float seconds);
}
