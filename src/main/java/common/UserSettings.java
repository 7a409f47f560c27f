/*
 * Reads three user values from AppSettings' own preferences, using keys built from its keyPrefix.
 */
package common;

import android.content.Context;

import settings.AppSettings;

/** The user's screen and account settings, in the same store as settings.AppSettings. */
public class UserSettings {
    private static UserSettings instance;
    private final AppSettings settings;

    private UserSettings(Context context) {
        settings = AppSettings.getInstance(context);
    }

    /**
     * Synchronized, so two threads can't build two instances; only the first call's context is
     * used, and later ones are ignored.
     */
    public static synchronized UserSettings getInstance(Context context) {
        if (instance == null) {
            instance = new UserSettings(context);
        }
        return instance;
    }

    public boolean isPremium() {
        // Each getter has a default for a key that was never written: false for premium and
        // portrait, and 0 for the notch padding.
        return settings.preferences.getBoolean(settings.keyPrefix + ".premium", false);
    }

    public boolean isPortraitEnabled() {
        return settings.preferences.getBoolean(settings.keyPrefix + ".portrait", false);
    }

    public int getNotchPadding() {
        return settings.preferences.getInt(settings.keyPrefix + ".notchpadding", 0);
    }
}
