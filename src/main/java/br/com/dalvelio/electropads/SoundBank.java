/*
 * Wraps the engine's SoundFactory so that every Sound it creates is remembered, and one release()
 * call frees them all. Both methods are synchronized on the bank, so loading and releasing from
 * different threads cannot interleave.
 */
package br.com.dalvelio.electropads;

import android.content.Context;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The sounds loaded through the engine's sound manager, released together. */
public class SoundBank {
	private final SoundManager manager;
	private final Context context;
	private final List<Sound> sounds = new ArrayList<Sound>();

	public SoundBank(SoundManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	/** A sound from an asset under "sfx/", or from a file when the name is a path; null when the asset is missing. */
	public synchronized Sound load(String name) {
		try {
			// A leading "/" selects a file-system path; any other name is an asset name.
			Sound sound = name.startsWith("/") ? SoundFactory.createSoundFromPath(manager, name) : SoundFactory.createSoundFromAsset(manager, context, name);
			sounds.add(sound);
			return sound;
		} catch (IOException e) {
			return null;
		}
	}

	public synchronized void release() {
		for (Sound sound : sounds) sound.release();
		// Clearing after releasing stops a second release() from freeing the same sounds again.
		sounds.clear();
	}
}
