// Stand-in for the older AndEngine's SoundManager: no decoding; it records each sound that plays and which are playing.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SoundManager {
	/** The sources played, in order. */
	public final List<String> played = new ArrayList<String>();
	/** The sources playing now. */
	public final Set<String> playing = new LinkedHashSet<String>();

	synchronized void play(Sound sound) {
		played.add(sound.source);
		playing.add(sound.source);
	}

	synchronized void stop(Sound sound) {
		playing.remove(sound.source);
	}
}
