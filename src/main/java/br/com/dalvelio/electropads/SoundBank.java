package br.com.dalvelio.electropads;

import android.content.Context;

import org.anddev.andengine.a.b.a;
import org.anddev.andengine.a.b.b;
import org.anddev.andengine.a.b.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The sounds loaded through the engine's sound manager, released together. */
public class SoundBank {
	private final c manager;
	private final Context context;
	private final List<a> sounds = new ArrayList<a>();

	public SoundBank(c manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	/** A sound from an asset under "sfx/", or from a file when the name is a path; null when the asset is missing. */
	public synchronized a load(String name) {
		try {
			a sound = name.startsWith("/") ? b.a(manager, name) : b.a(manager, context, name);
			sounds.add(sound);
			return sound;
		} catch (IOException e) {
			return null;
		}
	}

	public synchronized void release() {
		for (a sound : sounds) sound.release();
		sounds.clear();
	}
}
