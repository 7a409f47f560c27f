/*
 * Thin wrapper over an AndEngine Sound. stop also clears the looping flag, so isLooping reads
 * false afterwards and Pad treats the pad as idle.
 */
package br.com.dalvelio.electropads;

import org.anddev.andengine.audio.sound.Sound;

/** The sound of one pad. */
public class PadSound {
	final Sound sound;

	PadSound(Sound sound) {
		this.sound = sound;
	}

	/** Plays once; unless keepPlaying, a sound already playing starts again. */
	public void play(boolean keepPlaying) {
		// Stopping first makes the sound restart from the beginning.
		if (!keepPlaying) sound.stop();
		sound.setLooping(false);
		sound.play();
	}

	/** Plays in a loop; unless keepPlaying, a sound already playing starts again. */
	public void loop(boolean keepPlaying) {
		if (!keepPlaying) sound.stop();
		sound.setLooping(true);
		sound.play();
	}

	public void stop() {
		sound.stop();
		sound.setLooping(false);
	}

	public boolean isLooping() {
		return sound.isLooping();
	}
}
