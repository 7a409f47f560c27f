/*
 * One shared PremiumTheme instance; calling load on it changes it for every reader.
 */
package com.ralvaria.kolb_general.premiumversion;

/** The themes that screens start from. */
public final class ThemeDefaults {
    public static final PremiumTheme premiumTheme = new PremiumTheme();
}
