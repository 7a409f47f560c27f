/*
 * Keeps the app's settings as static fields that mirror entries in an Android SharedPreferences
 * store, so callers read and write them without holding an instance. initPreferences must run
 * first: it keeps the SharedPreferences reference and loads every field, falling back to a default
 * when a key is absent. Getters return only the cached fields and never go back to storage. Each
 * setter updates its field and then writes the same value under its key with a synchronous commit.
 * Per-pad file names are reached by kit and pad number: kits 1 to 6 keep pads 4, 9 and 14, and kit
 * KIT_USER keeps pads 0 to 14.
 */
package br.com.dalvelio.electropads;

import android.content.SharedPreferences;

public class Preferences {
	/**
	 * Keys under which each value is stored. Renaming one leaves values saved under the old key
	 * unreachable, so the next load falls back to that key's default.
	 */
	private static final String RKADL = "com.example.electropads.rkadl";
	private static final String VIBRATE_PREF = "com.example.electropads.vibrate";
	private static final String GROUP_A_FUNDO_PREF = "com.example.electropads.groupafundo";
	private static final String GROUP_B_FUNDO_PREF = "com.example.electropads.groupbfundo";
	private static final String GROUP_C_FUNDO_PREF = "com.example.electropads.groupcfundo";
	private static final String EXAMPLES_COPIED = "com.example.electropads.examplescopied";
	private static final String REPEAT_PREF = "com.example.electropads.repeat";
	private static final String IMMERSIVE_MODE_PREF = "com.example.electropads.immersivemode";
	private static final String VERIFY_IMMERSIVE_MODE_PREF = "com.example.electropads.verifyimmersivemode";
	private static final String LAST_RECORD_TAB_PREF = "com.example.electropads.lastrecordtab";
	private static final String DEVICE_ROTATE = "com.example.electropads.devicerotate";
	private static final String GROUP_A_KIT_PREF = "com.example.electropads.groupakit";
	private static final String GROUP_B_KIT_PREF = "com.example.electropads.groupbkit";
	private static final String GROUP_C_KIT_PREF = "com.example.electropads.groupckit";

	/**
	 * Keys for kits 1 to 6 cover only pads 4, 9 and 14, matching the pad cases in getKitPadFile
	 * and setKitPadFile.
	 */
	private static final String KIT_1_PAD_4_FILE = "com.example.electropads.kit1pad4file";
	private static final String KIT_1_PAD_9_FILE = "com.example.electropads.kit1pad9file";
	private static final String KIT_1_PAD_14_FILE = "com.example.electropads.kit1pad14file";

	private static final String KIT_2_PAD_4_FILE = "com.example.electropads.kit2pad4file";
	private static final String KIT_2_PAD_9_FILE = "com.example.electropads.kit2pad9file";
	private static final String KIT_2_PAD_14_FILE = "com.example.electropads.kit2pad14file";

	private static final String KIT_3_PAD_4_FILE = "com.example.electropads.kit3pad4file";
	private static final String KIT_3_PAD_9_FILE = "com.example.electropads.kit3pad9file";
	private static final String KIT_3_PAD_14_FILE = "com.example.electropads.kit3pad14file";

	private static final String KIT_4_PAD_4_FILE = "com.example.electropads.kit4pad4file";
	private static final String KIT_4_PAD_9_FILE = "com.example.electropads.kit4pad9file";
	private static final String KIT_4_PAD_14_FILE = "com.example.electropads.kit4pad14file";

	private static final String KIT_5_PAD_4_FILE = "com.example.electropads.kit5pad4file";
	private static final String KIT_5_PAD_9_FILE = "com.example.electropads.kit5pad9file";
	private static final String KIT_5_PAD_14_FILE = "com.example.electropads.kit5pad14file";

	private static final String KIT_6_PAD_4_FILE = "com.example.electropads.kit6pad4file";
	private static final String KIT_6_PAD_9_FILE = "com.example.electropads.kit6pad9file";
	private static final String KIT_6_PAD_14_FILE = "com.example.electropads.kit6pad14file";
	
	/**
	 * Keys for the user kit cover all fifteen pads, 0 to 14, matching the cases in
	 * getKitUserPadFile and setKitUserPadFile.
	 */
	private static final String KIT_USER_PAD_0_FILE = "com.example.electropads.kituserpad0file";
	private static final String KIT_USER_PAD_1_FILE = "com.example.electropads.kituserpad1file";
	private static final String KIT_USER_PAD_2_FILE = "com.example.electropads.kituserpad2file";
	private static final String KIT_USER_PAD_3_FILE = "com.example.electropads.kituserpad3file";
	private static final String KIT_USER_PAD_4_FILE = "com.example.electropads.kituserpad4file";
	private static final String KIT_USER_PAD_5_FILE = "com.example.electropads.kituserpad5file";
	private static final String KIT_USER_PAD_6_FILE = "com.example.electropads.kituserpad6file";
	private static final String KIT_USER_PAD_7_FILE = "com.example.electropads.kituserpad7file";
	private static final String KIT_USER_PAD_8_FILE = "com.example.electropads.kituserpad8file";
	private static final String KIT_USER_PAD_9_FILE = "com.example.electropads.kituserpad9file";
	private static final String KIT_USER_PAD_10_FILE = "com.example.electropads.kituserpad10file";
	private static final String KIT_USER_PAD_11_FILE = "com.example.electropads.kituserpad11file";
	private static final String KIT_USER_PAD_12_FILE = "com.example.electropads.kituserpad12file";
	private static final String KIT_USER_PAD_13_FILE = "com.example.electropads.kituserpad13file";
	private static final String KIT_USER_PAD_14_FILE = "com.example.electropads.kituserpad14file";
	
	/**
	 * Kit number that getKitPadFile and setKitPadFile send to the user-kit pads instead of the
	 * fixed per-kit fields. It is one past the numbered kits 1 to 6.
	 */
	public static final int KIT_USER = 7;
	
	/**
	 * Set by initPreferences. Every setter calls edit() on it, so a setter called before
	 * initPreferences throws a NullPointerException.
	 */
	private static SharedPreferences sharedPreferences;
	
	/**
	 * Cached copies of the stored values. Before initPreferences runs they hold Java defaults
	 * (false, 0, null), not the defaults passed to the getBoolean, getInt and getString reads.
	 */
	private static boolean rkadl;
	private static boolean vibrate;
	private static boolean examplesCopied;
	private static boolean repeat;
	private static boolean immersiveMode;
	private static boolean verifyImmersiveMode;
	private static boolean deviceRotate;
	
	/**
	 * The group numbers are stored exactly as the setters receive them. Nothing here limits their
	 * range.
	 */
	private static int groupAFundo;
	private static int groupBFundo;
	private static int groupCFundo;
	private static int lastRecordTab;
	private static int groupAKit;
	private static int groupBKit;
	private static int groupCKit;
	
	/**
	 * File names for kits 1 to 6 are loaded with an empty default. An empty string therefore means
	 * no file has been stored for that pad.
	 */
	private static String kit1pad4file;
	private static String kit1pad9file;
	private static String kit1pad14file;
	
	private static String kit2pad4file;
	private static String kit2pad9file;
	private static String kit2pad14file;
	
	private static String kit3pad4file;
	private static String kit3pad9file;
	private static String kit3pad14file;
	
	private static String kit4pad4file;
	private static String kit4pad9file;
	private static String kit4pad14file;
	
	private static String kit5pad4file;
	private static String kit5pad9file;
	private static String kit5pad14file;
	
	private static String kit6pad4file;
	private static String kit6pad9file;
	private static String kit6pad14file;
	
	/**
	 * User-kit file names each load a non-empty default, all beginning with "K", unlike the kit 1
	 * to 6 names.
	 */
	private static String kitUserPad0File;
	private static String kitUserPad1File;
	private static String kitUserPad2File;
	private static String kitUserPad3File;
	private static String kitUserPad4File;
	private static String kitUserPad5File;
	private static String kitUserPad6File;
	private static String kitUserPad7File;
	private static String kitUserPad8File;
	private static String kitUserPad9File;
	private static String kitUserPad10File;
	private static String kitUserPad11File;
	private static String kitUserPad12File;
	private static String kitUserPad13File;
	private static String kitUserPad14File;
	
	/**
	 * Must be called before any setter and before the getters are relied on. It keeps the
	 * reference for later writes, then reads each key once; an absent key yields the second
	 * argument. A fresh install gets groupBFundo 6, groupCFundo 10, group kits 1, 2 and 3, and
	 * repeat, immersiveMode and deviceRotate true. Calling it again reloads every field from the
	 * given store.
	 */
	public static void initPreferences(SharedPreferences sharedPreferences){
		Preferences.sharedPreferences = sharedPreferences;
		
		rkadl = Preferences.sharedPreferences.getBoolean(RKADL, false);
		vibrate = Preferences.sharedPreferences.getBoolean(VIBRATE_PREF, false);
		lastRecordTab = Preferences.sharedPreferences.getInt(LAST_RECORD_TAB_PREF, 0);
		groupAFundo = Preferences.sharedPreferences.getInt(GROUP_A_FUNDO_PREF, 0);
		groupBFundo = Preferences.sharedPreferences.getInt(GROUP_B_FUNDO_PREF, 6);
		groupCFundo = Preferences.sharedPreferences.getInt(GROUP_C_FUNDO_PREF, 10);
		examplesCopied = Preferences.sharedPreferences.getBoolean(EXAMPLES_COPIED, false);
		repeat = Preferences.sharedPreferences.getBoolean(REPEAT_PREF, true);
		immersiveMode = Preferences.sharedPreferences.getBoolean(IMMERSIVE_MODE_PREF, true);
		verifyImmersiveMode = Preferences.sharedPreferences.getBoolean(VERIFY_IMMERSIVE_MODE_PREF, false);
		deviceRotate = Preferences.sharedPreferences.getBoolean(DEVICE_ROTATE, true);
		
		// The default kit numbers 1, 2 and 3 all fall inside the kit cases that getKitPadFile
		// answers.
		groupAKit = Preferences.sharedPreferences.getInt(GROUP_A_KIT_PREF, 1);
		groupBKit = Preferences.sharedPreferences.getInt(GROUP_B_KIT_PREF, 2);
		groupCKit = Preferences.sharedPreferences.getInt(GROUP_C_KIT_PREF, 3);

		// With these empty defaults, getKitPadFile returns "" for a kit 1 to 6 pad that was never
		// set. That is the same value it returns for an unknown kit or pad.
		kit1pad4file = Preferences.sharedPreferences.getString(KIT_1_PAD_4_FILE, "");
		kit1pad9file = Preferences.sharedPreferences.getString(KIT_1_PAD_9_FILE, "");
		kit1pad14file = Preferences.sharedPreferences.getString(KIT_1_PAD_14_FILE, "");
		
		kit2pad4file = Preferences.sharedPreferences.getString(KIT_2_PAD_4_FILE, "");
		kit2pad9file = Preferences.sharedPreferences.getString(KIT_2_PAD_9_FILE, "");
		kit2pad14file = Preferences.sharedPreferences.getString(KIT_2_PAD_14_FILE, "");
		
		kit3pad4file = Preferences.sharedPreferences.getString(KIT_3_PAD_4_FILE, "");
		kit3pad9file = Preferences.sharedPreferences.getString(KIT_3_PAD_9_FILE, "");
		kit3pad14file = Preferences.sharedPreferences.getString(KIT_3_PAD_14_FILE, "");
		
		kit4pad4file = Preferences.sharedPreferences.getString(KIT_4_PAD_4_FILE, "");
		kit4pad9file = Preferences.sharedPreferences.getString(KIT_4_PAD_9_FILE, "");
		kit4pad14file = Preferences.sharedPreferences.getString(KIT_4_PAD_14_FILE, "");
		
		kit5pad4file = Preferences.sharedPreferences.getString(KIT_5_PAD_4_FILE, "");
		kit5pad9file = Preferences.sharedPreferences.getString(KIT_5_PAD_9_FILE, "");
		kit5pad14file = Preferences.sharedPreferences.getString(KIT_5_PAD_14_FILE, "");
		
		kit6pad4file = Preferences.sharedPreferences.getString(KIT_6_PAD_4_FILE, "");
		kit6pad9file = Preferences.sharedPreferences.getString(KIT_6_PAD_9_FILE, "");
		kit6pad14file = Preferences.sharedPreferences.getString(KIT_6_PAD_14_FILE, "");
		
		// Each user pad defaults to a name starting with "K", which getKitPadFile refuses to
		// return. So for pads 4, 9 and 14 it gives "" until a different name is stored, while
		// getKitUserPadFile returns these defaults as they are.
		kitUserPad0File = Preferences.sharedPreferences.getString(KIT_USER_PAD_0_FILE, "K610.ogg");
		kitUserPad1File = Preferences.sharedPreferences.getString(KIT_USER_PAD_1_FILE, "K611.ogg");
		kitUserPad2File = Preferences.sharedPreferences.getString(KIT_USER_PAD_2_FILE, "K612.ogg");
		kitUserPad3File = Preferences.sharedPreferences.getString(KIT_USER_PAD_3_FILE, "K613.ogg");
		kitUserPad4File = Preferences.sharedPreferences.getString(KIT_USER_PAD_4_FILE, "K614.ogg");
		kitUserPad5File = Preferences.sharedPreferences.getString(KIT_USER_PAD_5_FILE, "K55.ogg");
		kitUserPad6File = Preferences.sharedPreferences.getString(KIT_USER_PAD_6_FILE, "K56.ogg");
		kitUserPad7File = Preferences.sharedPreferences.getString(KIT_USER_PAD_7_FILE, "K57.ogg");
		kitUserPad8File = Preferences.sharedPreferences.getString(KIT_USER_PAD_8_FILE, "K58.ogg");
		kitUserPad9File = Preferences.sharedPreferences.getString(KIT_USER_PAD_9_FILE, "K59.ogg");
		kitUserPad10File = Preferences.sharedPreferences.getString(KIT_USER_PAD_10_FILE, "K40.ogg");
		kitUserPad11File = Preferences.sharedPreferences.getString(KIT_USER_PAD_11_FILE, "K41.ogg");
		kitUserPad12File = Preferences.sharedPreferences.getString(KIT_USER_PAD_12_FILE, "K42.ogg");
		kitUserPad13File = Preferences.sharedPreferences.getString(KIT_USER_PAD_13_FILE, "K43.ogg");
		kitUserPad14File = Preferences.sharedPreferences.getString(KIT_USER_PAD_14_FILE, "K44.ogg");
	}

	/**
	 * Getters read only the cached field. A change made to the store by other code after
	 * initPreferences is not seen until initPreferences runs again.
	 */
	public static boolean isRkadl() {
		return rkadl;
	}

	/**
	 * Pattern shared by every setter below: update the cached field first so getters see the new
	 * value at once, then write it under its key with commit(). commit() writes to storage
	 * synchronously on the calling thread.
	 */
	public static void setRkadl(boolean rkadl) {
		Preferences.rkadl = rkadl;
		sharedPreferences.edit().putBoolean(RKADL, rkadl).commit();
	}

	public static boolean isVibrate() {
		return vibrate;
	}

	public static void setVibrate(boolean vibrate) {
		Preferences.vibrate = vibrate;
		sharedPreferences.edit().putBoolean(VIBRATE_PREF, vibrate).commit();
	}

	public static int getGroupAFundo() {
		return groupAFundo;
	}

	/**
	 * No range check is made. Any int is cached and stored as given, and read back unchanged by
	 * the next initPreferences.
	 */
	public static void setGroupAFundo(int groupAFundo) {
		Preferences.groupAFundo = groupAFundo;
		sharedPreferences.edit().putInt(GROUP_A_FUNDO_PREF, groupAFundo).commit();
	}

	public static int getGroupBFundo() {
		return groupBFundo;
	}

	/**
	 * Same cache-then-commit steps as setGroupAFundo. An absent key reloads as 6.
	 */
	public static void setGroupBFundo(int groupBFundo) {
		Preferences.groupBFundo = groupBFundo;
		sharedPreferences.edit().putInt(GROUP_B_FUNDO_PREF, groupBFundo).commit();
	}

	public static int getGroupCFundo() {
		return groupCFundo;
	}

	/**
	 * Same steps again. An absent key reloads as 10.
	 */
	public static void setGroupCFundo(int groupCFundo) {
		Preferences.groupCFundo = groupCFundo;
		sharedPreferences.edit().putInt(GROUP_C_FUNDO_PREF, groupCFundo).commit();
	}
	
	public static boolean isRepeat() {
		return repeat;
	}

	/**
	 * Because repeat defaults to true, only a committed false changes what a later initPreferences
	 * loads.
	 */
	public static void setRepeat(boolean repeat) {
		Preferences.repeat = repeat;
		sharedPreferences.edit().putBoolean(REPEAT_PREF, repeat).commit();
	}

	public static boolean isExamplesCopied() {
		return examplesCopied;
	}

	/**
	 * Once true is committed, later loads return true, since the default false applies only when
	 * the key is absent.
	 */
	public static void setExamplesCopied(boolean examplesCopied) {
		Preferences.examplesCopied = examplesCopied;
		sharedPreferences.edit().putBoolean(EXAMPLES_COPIED, examplesCopied).commit();
	}

	public static boolean isImmersiveMode() {
		return immersiveMode;
	}

	/**
	 * Defaults to true like repeat, so a committed false is the only stored state that differs
	 * from a fresh install.
	 */
	public static void setImmersiveMode(boolean immersiveMode) {
		Preferences.immersiveMode = immersiveMode;
		sharedPreferences.edit().putBoolean(IMMERSIVE_MODE_PREF, immersiveMode).commit();
	}
	
	public static boolean isVerifyImmersiveMode() {
		return verifyImmersiveMode;
	}

	/**
	 * Independent of immersiveMode: each flag has its own key and default, and neither setter
	 * touches the other.
	 */
	public static void setVerifyImmersiveMode(boolean verifyImmersiveMode) {
		Preferences.verifyImmersiveMode = verifyImmersiveMode;
		sharedPreferences.edit().putBoolean(VERIFY_IMMERSIVE_MODE_PREF, verifyImmersiveMode).commit();
	}

	public static int getLastRecordTab() {
		return lastRecordTab;
	}

	/**
	 * Stored as given. An absent key loads as 0.
	 */
	public static void setLastRecordTab(int lastRecordTab) {
		Preferences.lastRecordTab = lastRecordTab;
		sharedPreferences.edit().putInt(LAST_RECORD_TAB_PREF, lastRecordTab).commit();
	}
	
	public static boolean isDeviceRotate() {
		return deviceRotate;
	}

	/**
	 * Defaults to true when the key is absent.
	 */
	public static void setDeviceRotate(boolean deviceRotate) {
		Preferences.deviceRotate = deviceRotate;
		sharedPreferences.edit().putBoolean(DEVICE_ROTATE, deviceRotate).commit();
	}

	public static int getGroupAKit() {
		return groupAKit;
	}

	/**
	 * The value is a kit number as used by getKitPadFile. Numbers other than 1 to 6 and KIT_USER
	 * are still stored, but getKitPadFile returns "" for them.
	 */
	public static void setGroupAKit(int groupAKit) {
		Preferences.groupAKit = groupAKit;
		sharedPreferences.edit().putInt(GROUP_A_KIT_PREF, groupAKit).commit();
	}

	public static int getGroupBKit() {
		return groupBKit;
	}

	/**
	 * Same steps as setGroupAKit. An absent key reloads as 2.
	 */
	public static void setGroupBKit(int groupBKit) {
		Preferences.groupBKit = groupBKit;
		sharedPreferences.edit().putInt(GROUP_B_KIT_PREF, groupBKit).commit();
	}

	public static int getGroupCKit() {
		return groupCKit;
	}

	/**
	 * Same steps. An absent key reloads as 3.
	 */
	public static void setGroupCKit(int groupCKit) {
		Preferences.groupCKit = groupCKit;
		sharedPreferences.edit().putInt(GROUP_C_KIT_PREF, groupCKit).commit();
	}

	/**
	 * Uses two nested switches: the outer one picks the kit and the inner one the pad, and result
	 * stays "" when either has no case. For example, (2, 9) returns kit2pad9file, while (2, 5) and
	 * (8, 4) return "". For KIT_USER, only pads 4, 9 and 14 are answered although the user kit
	 * holds fifteen pads.
	 */
	public static String getKitPadFile(int kit, int pad) {
		String result = "";
		
		switch (kit) {
			case 1:
				switch (pad) {
					case 4:
						result = kit1pad4file;
						break;
						
					case 9:
						result = kit1pad9file;
						break;
						
					case 14:
						result = kit1pad14file;
						break;
	
					default:
						break;
				}
				break;
				
			case 2:
				switch (pad){
					case 4:
						result = kit2pad4file;
						break;
						
					case 9:
						result = kit2pad9file;
						break;
						
					case 14:
						result = kit2pad14file;
						break;
	
					default:
						break;
				}
				break;
				
				// Cases 3 onward are indented deeper but still belong to the outer switch on kit.
				case 3:
					switch (pad){
						case 4:
							result = kit3pad4file;
							break;
							
						case 9:
							result = kit3pad9file;
							break;
							
						case 14:
							result = kit3pad14file;
							break;
		
						default:
							break;
					}
					break;
					
				case 4:
					switch (pad){
						case 4:
							result = kit4pad4file;
							break;
							
						case 9:
							result = kit4pad9file;
							break;
							
						case 14:
							result = kit4pad14file;
							break;
		
						default:
							break;
					}
					break;
					
				case 5:
					switch (pad){
						case 4:
							result = kit5pad4file;
							break;
							
						case 9:
							result = kit5pad9file;
							break;
							
						case 14:
							result = kit5pad14file;
							break;
		
						default:
							break;
					}
					break;
					
				case 6:
					switch (pad){
						case 4:
							result = kit6pad4file;
							break;
							
						case 9:
							result = kit6pad9file;
							break;
							
						case 14:
							result = kit6pad14file;
							break;
		
						default:
							break;
					}
					break;
					
				case KIT_USER:
					// Files whose name starts with "K" are built-in sounds; only other files are returned
					switch (pad){
						case 4:
							// Reads the first character, so the stored name must be non-empty. The
							// default "K614.ogg" leaves result as "", while a stored "snare.wav"
							// is returned. The test is case-sensitive, so a name starting with
							// lowercase "k" is returned.
							if(!String.valueOf(kitUserPad4File.charAt(0)).equals("K")){
								result = kitUserPad4File;
							}
							break;
							
						case 9:
							// Same test for pad 9. With the default "K59.ogg" the method returns
							// "".
							if(!String.valueOf(kitUserPad9File.charAt(0)).equals("K")){
								result = kitUserPad9File;
							}
							break;
							
						case 14:
							// Same test for pad 14. The default "K44.ogg" gives "".
							if(!String.valueOf(kitUserPad14File.charAt(0)).equals("K")){
								result = kitUserPad14File;
							}
							break;
		
						default:
							break;
					}
					break;
		}
		
		// Before initPreferences runs, the per-kit fields are null, so a matched kit 1 to 6 and
		// pad return null rather than "".
		return result;
	}
	
	/**
	 * Mirrors getKitPadFile for kits 1 to 6. It caches and commits the name for pads 4, 9 and 14,
	 * and any other kit or pad number changes nothing.
	 */
	public static void setKitPadFile(int kit, int pad, String file) {		
		switch (kit) {
			case 1:
				switch (pad) {
					case 4:
						kit1pad4file = file;
						sharedPreferences.edit().putString(KIT_1_PAD_4_FILE, file).commit();
						break;
						
					case 9:
						kit1pad9file = file;
						sharedPreferences.edit().putString(KIT_1_PAD_9_FILE, file).commit();
						break;
						
					case 14:
						kit1pad14file = file;
						sharedPreferences.edit().putString(KIT_1_PAD_14_FILE, file).commit();
						break;
	
					default:
						break;
				}
				break;
				
			case 2:
				switch (pad){
					case 4:
						kit2pad4file = file;
						sharedPreferences.edit().putString(KIT_2_PAD_4_FILE, file).commit();
						break;
						
					case 9:
						kit2pad9file = file;
						sharedPreferences.edit().putString(KIT_2_PAD_9_FILE, file).commit();
						break;
						
					case 14:
						kit2pad14file = file;
						sharedPreferences.edit().putString(KIT_2_PAD_14_FILE, file).commit();
						break;
	
					default:
						break;
				}
				break;
				
				case 3:
					switch (pad){
						case 4:
							kit3pad4file = file;
							sharedPreferences.edit().putString(KIT_3_PAD_4_FILE, file).commit();
							break;
							
						case 9:
							kit3pad9file = file;
							sharedPreferences.edit().putString(KIT_3_PAD_9_FILE, file).commit();
							break;
							
						case 14:
							kit3pad14file = file;
							sharedPreferences.edit().putString(KIT_3_PAD_14_FILE, file).commit();
							break;
		
						default:
							break;
					}
					break;
					
				case 4:
					switch (pad){
						case 4:
							kit4pad4file = file;
							sharedPreferences.edit().putString(KIT_4_PAD_4_FILE, file).commit();
							break;
							
						case 9:
							kit4pad9file = file;
							sharedPreferences.edit().putString(KIT_4_PAD_9_FILE, file).commit();
							break;
							
						case 14:
							kit4pad14file = file;
							sharedPreferences.edit().putString(KIT_4_PAD_14_FILE, file).commit();
							break;
		
						default:
							break;
					}
					break;
					
				case 5:
					switch (pad){
						case 4:
							kit5pad4file = file;
							sharedPreferences.edit().putString(KIT_5_PAD_4_FILE, file).commit();
							break;
							
						case 9:
							kit5pad9file = file;
							sharedPreferences.edit().putString(KIT_5_PAD_9_FILE, file).commit();
							break;
							
						case 14:
							kit5pad14file = file;
							sharedPreferences.edit().putString(KIT_5_PAD_14_FILE, file).commit();
							break;
		
						default:
							break;
					}
					break;
					
				case 6:
					switch (pad){
						case 4:
							kit6pad4file = file;
							sharedPreferences.edit().putString(KIT_6_PAD_4_FILE, file).commit();
							break;
							
						case 9:
							kit6pad9file = file;
							sharedPreferences.edit().putString(KIT_6_PAD_9_FILE, file).commit();
							break;
							
						case 14:
							kit6pad14file = file;
							sharedPreferences.edit().putString(KIT_6_PAD_14_FILE, file).commit();
							break;
		
						default:
							break;
					}
					break;
					
				// Hands any pad to setKitUserPadFile, which accepts 0 to 14. So (7, 2, name)
				// stores a value that getKitPadFile(7, 2) will not return. No "K" test is made on
				// writes.
				case KIT_USER:
					setKitUserPadFile(pad, file);
					break;
		}
	}
	
	/**
	 * Returns the stored name with no "K" test. Pad 0 gives its default "K610.ogg" until changed,
	 * and pads outside 0 to 14 give "".
	 */
	public static String getKitUserPadFile(int pad) {
		String result = "";
		
		switch (pad) {
			case 0:
				result = kitUserPad0File;
				break;
				
			case 1:
				result = kitUserPad1File;
				break;
				
			case 2:
				result = kitUserPad2File;
				break;
				
			case 3:
				result = kitUserPad3File;
				break;
				
			case 4:
				result = kitUserPad4File;
				break;
				
			case 5:
				result = kitUserPad5File;
				break;
				
			case 6:
				result = kitUserPad6File;
				break;
				
			case 7:
				result = kitUserPad7File;
				break;
				
			case 8:
				result = kitUserPad8File;
				break;
				
			case 9:
				result = kitUserPad9File;
				break;
				
			case 10:
				result = kitUserPad10File;
				break;
				
			case 11:
				result = kitUserPad11File;
				break;
				
			case 12:
				result = kitUserPad12File;
				break;
				
			case 13:
				result = kitUserPad13File;
				break;
				
			case 14:
				result = kitUserPad14File;
				break;
			
			default:
				break;
		}
		
		return result;
	}
	
	/**
	 * Caches and then commits the name for pads 0 to 14. Any other pad number matches no case, so
	 * nothing is changed or written, even though this switch has no default branch.
	 */
	public static void setKitUserPadFile(int pad, String file){
		switch (pad){
			case 0:
				kitUserPad0File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_0_FILE, file).commit();
				break;
				
			case 1:
				kitUserPad1File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_1_FILE, file).commit();
				break;
				
			case 2:
				kitUserPad2File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_2_FILE, file).commit();
				break;
				
			case 3:
				kitUserPad3File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_3_FILE, file).commit();
				break;
				
			case 4:
				kitUserPad4File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_4_FILE, file).commit();
				break;
				
			case 5:
				kitUserPad5File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_5_FILE, file).commit();
				break;
				
			case 6:
				kitUserPad6File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_6_FILE, file).commit();
				break;
				
			case 7:
				kitUserPad7File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_7_FILE, file).commit();
				break;
				
			case 8:
				kitUserPad8File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_8_FILE, file).commit();
				break;
				
			case 9:
				kitUserPad9File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_9_FILE, file).commit();
				break;
				
			case 10:
				kitUserPad10File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_10_FILE, file).commit();
				break;
				
			case 11:
				kitUserPad11File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_11_FILE, file).commit();
				break;
				
			case 12:
				kitUserPad12File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_12_FILE, file).commit();
				break;
				
			case 13:
				kitUserPad13File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_13_FILE, file).commit();
				break;
				
			// Pad 14 is the highest slot. Kits 1 to 6 have no key for pads above 14 either.
			case 14:
				kitUserPad14File = file;
				sharedPreferences.edit().putString(KIT_USER_PAD_14_FILE, file).commit();
				break;
		}
	}
}
