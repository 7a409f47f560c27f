/*
 * Resets the pad held in RecordVoiceActivity's static fields to its default sound, notifies the
 * static listener if set, then closes the screen.
 */
package br.com.dalvelio.electropads;

import android.view.View;

/** Gives the pad back its own sound: no recording, or on the user kit the sound it starts with. */
public class DefaultClickListener implements View.OnClickListener {
	private final RecordVoiceActivity activity;

	DefaultClickListener(RecordVoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int kit = RecordVoiceActivity.kitIndex, pad = RecordVoiceActivity.padIndex;
		String sound = "";
		// An empty path makes PadController.soundName use the kit's own file; on the user kit,
		// pads 4 and 9 get fixed files and every other pad gets K44.ogg.
		if (kit == Preferences.KIT_USER) sound = pad == 4 ? "K614.ogg" : pad == 9 ? "K59.ogg" : "K44.ogg";
		RecordingStore.setUserSamplePath(kit, pad, sound);
		if (RecordVoiceActivity.listener != null) RecordVoiceActivity.listener.onRecordingSaved();
		activity.finish();
	}
}
