/*
 * Wraps a TiledSprite whose touch-down runs touched() and whose touch-up clears held. touched()
 * vibrates if enabled, opens voice recording for voice pads in voice mode, stops a looping sound,
 * or else plays the sound once. With repeat on, it also starts a timer that switches to looping if
 * the finger is still down and the group is unchanged. The static vibrator and controller are
 * shared by all pads, and controller must be set before any touch.
 */
package br.com.dalvelio.electropads;

import android.os.Vibrator;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One of the 15 pads of the screen. A touch plays the current group's sound; with repeat on,
 * holding it makes the sound loop, and a touch on a looping pad stops it. The voice pads (4, 9
 * and 14) open the voice recording in voice mode.
 */
public class Pad {
	/**
	 * Delay after touch-down before a pad that is still held switches to looping.
	 */
	static final float HOLD_TO_LOOP_SECONDS = 0.6f;
	static Vibrator vibrator;
	static PadController controller;

	final int number;
	final PadsScreen screen;
	public final TiledSprite sprite;
	private boolean held;

	Pad(int number, float x, float y, float size, TiledTextureRegion region, PadsScreen screen) {
		this.number = number;
		this.screen = screen;
		this.sprite = new TiledSprite(x, y, size, size, region) {
			@Override
			public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
				if (event.action == TouchEvent.ACTION_DOWN) touched();
				else if (event.action == TouchEvent.ACTION_UP) held = false;
				return true;
			}
		};
	}

	boolean isVoicePad() {
		return number == 4 || number == 9 || number == 14;
	}

	/** The tile shown when not looping: the group's colour, or the voice pad's while playback is off. */
	int normalTile() {
		// Voice pads use tiles 4 and 5; other pads use tiles 0 to 2 for groups 1 to 3, and tile 3
		// marks looping.
		if (isVoicePad()) return controller.listener.isPlaying() ? 5 : 4;
		return controller.currentGroup - 1;
	}

	void touched() {
		if (RecordingStore.vibrate && vibrator != null) vibrator.vibrate(30);
		if (screen.voiceMode && isVoicePad()) {
			controller.listener.openRecordVoice(number);
			return;
		}
		PadSound sound = controller.sound(controller.currentGroup, number);
		if (sound != null && sound.isLooping()) {
			controller.listener.onPadTouched(controller.currentGroup, number, 3);
			sprite.setCurrentTileIndex(normalTile());
			return;
		}
		controller.listener.onPadTouched(controller.currentGroup, number, 1);
		if (RecordingStore.repeat) {
			held = true;
			// Captured so that switching groups during the hold cancels the loop.
			final int group = controller.currentGroup;
			controller.activity.getEngine().registerUpdateHandler(new TimerHandler(HOLD_TO_LOOP_SECONDS, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler timer) {
					controller.activity.getEngine().unregisterUpdateHandler(timer);
					// Example: a touch in group 2, then a switch to group 1 within 0.6 s; 2
					// differs from 1, so no loop starts.
					if (held && group == controller.currentGroup) {
						controller.listener.onPadTouched(group, number, 2);
						sprite.setCurrentTileIndex(3);
					}
				}
			}));
		}
	}
}
