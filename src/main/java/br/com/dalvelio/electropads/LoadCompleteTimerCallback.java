/*
 * Start-up timer callback that attaches the pads screen to the engine's scene, selects group 1 and
 * starts the background loading.
 */
package br.com.dalvelio.electropads;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/** Once the scene is up: puts the pads screen on it, shows group A and starts loading the sounds. */
public class LoadCompleteTimerCallback implements ITimerCallback {
	private final ElectroPadsActivity activity;

	LoadCompleteTimerCallback(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimePassed(TimerHandler timer) {
		// Unregistering first stops the handler from firing again.
		activity.getEngine().unregisterUpdateHandler(timer);
		activity.scene = activity.getEngine().getScene();
		activity.game.attach(activity.scene);
		// selectGroup needs the screen built and controller set, which attach and PadController's
		// constructor have done by now.
		activity.controller.selectGroup(1);
		activity.startBackgroundWork();
	}
}
