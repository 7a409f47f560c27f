/*
 * One shared instance reads and writes SharedPreferences; every value lives under the prefix plus
 * a dot and its name, and each getter supplies its own default when the key is absent. Setters
 * write with apply, so the change is visible to the next getter at once and reaches disk later.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings of the pads app, kept in SharedPreferences, each under keyPrefix plus its own
 * name.
 */
public class AppSettings {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AppSettings instance;

    public final String keyPrefix = "com.example.electropads";
    public final SharedPreferences preferences;

    private AppSettings(Context context) {
        // The application context is used, so the singleton never holds on to the activity that
        // first asked for it; the prefix doubles as the preferences file name.
        preferences = context.getApplicationContext().getSharedPreferences(keyPrefix, Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from each building an instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    /** The kit server that lists kits and serves their archives. */
    public String getKitsServer() {
        return preferences.getString(keyPrefix + ".kitsserver", "http://127.0.0.1:8917/");
    }

    public int getSongsVolume() {
        // Unset values read 100 here, while side padding reads 0.
        return preferences.getInt(keyPrefix + ".songsvolume", 100);
    }

    public int getSidePadding() {
        return preferences.getInt(keyPrefix + ".sidepadding", 0);
    }

    public boolean isDeviceRotate() {
        return preferences.getBoolean(keyPrefix + ".devicerotate", false);
    }

    public void setDeviceRotate(boolean value) {
        preferences.edit().putBoolean(keyPrefix + ".devicerotate", value).apply();
    }

    public boolean isDecreaseVolume() {
        return preferences.getBoolean(keyPrefix + ".decreasevolume", false);
    }

    public void setDecreaseVolume(boolean value) {
        preferences.edit().putBoolean(keyPrefix + ".decreasevolume", value).apply();
    }

    public boolean isRecordBackgroundSong() {
        return preferences.getBoolean(keyPrefix + ".recordbackgroundsong", false);
    }

    public void setRecordBackgroundSong(boolean value) {
        preferences.edit().putBoolean(keyPrefix + ".recordbackgroundsong", value).apply();
    }

    /** The first lesson's entry ("name;...", as its file in assets/examples is named): unlocked from the start. */
    public static final String FIRST_LESSON = "Lesson 1;Rock;90;4";

    /** The name of the lesson that stays locked behind its YouTube video in the free version. */
    public String getLessonYouTubeLocked() {
        return preferences.getString(keyPrefix + ".lessonyoutubelocked", "");
    }

    /** The unlocked lessons' entries, joined by ";". */
    public String getLessonsUnlocked() {
        // FIRST_LESSON is the default, so before any unlock only the first lesson is listed.
        return preferences.getString(keyPrefix + ".lessonsunlocked", FIRST_LESSON);
    }

    /** Adds a lesson entry ("name;...") to the unlocked lessons, unless its name is among them. */
    public void unlockLesson(String entry) {
        String unlocked = getLessonsUnlocked();
        // Compares only the new entry's name against every ;-separated piece of the stored string.
        // Example: with the default stored value, unlocking "Lesson 1;Rock;90;4" finds "Lesson 1"
        // and writes nothing.
        if (!java.util.Arrays.asList(unlocked.split(";")).contains(entry.split(";")[0])) {
            // Appends rather than rebuilding, so entries keep their unlock order.
            preferences.edit().putString(keyPrefix + ".lessonsunlocked", unlocked + ";" + entry).apply();
        }
    }

    /** The width of the display cutout that full-screen screens keep their side buttons clear of, in px. */
    public int getCutoutInset() {
        return preferences.getInt(keyPrefix + ".cutoutinset", 0);
    }

    /** Whether the full version was bought: false until a purchase sets it. */
    public boolean isFullVersion() {
        return preferences.getBoolean(keyPrefix + ".fullversion", false);
    }

    /** The premium screen's theme, a JSON object of PremiumTheme's fields, or null for its defaults. */
    public String getPremiumTheme() {
        return preferences.getString(keyPrefix + ".premiumtheme", null);
    }

    /** The address of the server that hands out security challenges. */
    public String getChallengeServer() {
        return preferences.getString(keyPrefix + ".challengeserver", "http://127.0.0.1:8918/");
    }
}
