// Stand-in for the older AndEngine's SoundFactory: makes sounds from the assets under a base path or from files.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
	private static String basePath = "";

	/** Resets the asset base path. */
	public static void reset() {
		basePath = "";
	}

	/** Sets the asset base path, such as "sfx/". */
	public static void setAssetBasePath(String path) {
		basePath = path;
	}

	/** A sound from an asset under the base path; fails when the asset is missing. */
	public static Sound createSoundFromAsset(SoundManager manager, Context context, String name) throws IOException {
		String path = basePath + name;
		InputStream in = context.getAssets().open(path);
		in.close();
		return new Sound(manager, path);
	}

	/** A sound from a file; like the platform's sound pool, a missing file is found out only when it plays silently. */
	public static Sound createSoundFromPath(SoundManager manager, String filePath) throws IOException {
		return new Sound(manager, filePath);
	}
}
