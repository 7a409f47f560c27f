package br.com.dalvelio.electropads;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.c.b.b.b;

/** Once the scene is up: puts the pads screen on it, shows group A and starts loading the sounds. */
public class LoadCompleteTimerCallback implements a {
	private final ElectroPadsActivity activity;

	LoadCompleteTimerCallback(ElectroPadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(b timer) {
		activity.f_3.b(timer);
		activity.scene = activity.f_3.getScene();
		activity.game.attach(activity.scene);
		activity.controller.selectGroup(1);
		activity.startBackgroundWork();
	}
}
