// Stand-in for the older AndEngine's sound (org.anddev.andengine.audio.sound.Sound): plays through its manager, which records what plays.
package org.anddev.andengine.audio.sound;

public class Sound {
	public final String source;
	final SoundManager manager;
	boolean looping;
	boolean released;

	Sound(SoundManager manager, String source) {
		this.manager = manager;
		this.source = source;
	}

	/** Plays the sound from its start. */
	public void play() {
		if (!released) manager.play(this);
	}

	public void stop() {
		manager.stop(this);
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void release() {
		stop();
		released = true;
	}
}
