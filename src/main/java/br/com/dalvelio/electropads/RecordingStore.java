/*
 * Keeps the settings as static fields mirrored from Preferences. load copies every value once, and
 * each setter updates its field and writes the same value through Preferences, so reads never go
 * back to storage. The kit and background lookups map a group number to the field for A, B or C.
 * Recorded-sample paths are not cached and always go through Preferences.
 */
package br.com.dalvelio.electropads;

import android.content.SharedPreferences;

import br.com.dalvelio.pads.App;

/**
 * The settings the game reads, loaded from Preferences into fields, and the pads' recorded
 * samples. Loads itself on first use so that a screen started on its own sees the stored values.
 */
public class RecordingStore {
	public static SharedPreferences preferences;
	public static boolean adsRemoved;
	public static boolean vibrate;
	public static boolean repeat;
	public static boolean immersiveMode;
	public static boolean immersiveModeVerified;
	public static int backgroundGroupA, backgroundGroupB, backgroundGroupC;
	public static int kitGroupA, kitGroupB, kitGroupC;

	static {
		// This runs once, when the class is first used, with mode 0 (private). If App.context is
		// still null at that point, the fields keep Java defaults until load is called.
		if (App.context != null) load(App.context.getSharedPreferences(App.context.getPackageName(), 0));
	}

	public static void load(SharedPreferences sharedPreferences) {
		preferences = sharedPreferences;
		Preferences.initPreferences(sharedPreferences);
		// These fields are a snapshot; a later write made straight through Preferences does not
		// reach them.
		adsRemoved = Preferences.isRkadl();
		vibrate = Preferences.isVibrate();
		repeat = Preferences.isRepeat();
		immersiveMode = Preferences.isImmersiveMode();
		immersiveModeVerified = Preferences.isVerifyImmersiveMode();
		backgroundGroupA = Preferences.getGroupAFundo();
		backgroundGroupB = Preferences.getGroupBFundo();
		backgroundGroupC = Preferences.getGroupCFundo();
		kitGroupA = Preferences.getGroupAKit();
		kitGroupB = Preferences.getGroupBKit();
		kitGroupC = Preferences.getGroupCKit();
	}

	public static void setAdsRemoved(boolean removed) {
		adsRemoved = removed;
		Preferences.setRkadl(removed);
	}

	public static void setVibrate(boolean value) {
		vibrate = value;
		Preferences.setVibrate(value);
	}

	public static void setRepeat(boolean value) {
		repeat = value;
		Preferences.setRepeat(value);
	}

	public static void setImmersiveMode(boolean value) {
		immersiveMode = value;
		Preferences.setImmersiveMode(value);
	}

	/** The kit of a group (1 to 3). */
	public static int getKit(int group) {
		// Any group other than 1 or 2 reads group C, so both 0 and 4 return kitGroupC.
		return group == 1 ? kitGroupA : group == 2 ? kitGroupB : kitGroupC;
	}

	public static void setKit(int group, int kit) {
		switch (group) {
		case 1:
			kitGroupA = kit;
			Preferences.setGroupAKit(kit);
			break;
		case 2:
			kitGroupB = kit;
			Preferences.setGroupBKit(kit);
			break;
		// This is the same fallback as getKit, so any other group number writes group C and the
		// two methods stay paired.
		default:
			kitGroupC = kit;
			Preferences.setGroupCKit(kit);
			break;
		}
	}

	/** The background of a group (1 to 3). */
	public static int getBackground(int group) {
		return group == 1 ? backgroundGroupA : group == 2 ? backgroundGroupB : backgroundGroupC;
	}

	/** The recorded sample of a kit's pad, "" when it has none. */
	public static String getUserSamplePath(int kit, int pad) {
		return Preferences.getKitPadFile(kit, pad);
	}

	public static void setUserSamplePath(int kit, int pad, String path) {
		Preferences.setKitPadFile(kit, pad, path);
	}
}
