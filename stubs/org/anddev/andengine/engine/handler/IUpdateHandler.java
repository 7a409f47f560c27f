// Stand-in for the older AndEngine's IUpdateHandler: called on each step of the update loop.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	/** Called with the seconds elapsed since the last step. */
	void onUpdate(float seconds);
}
