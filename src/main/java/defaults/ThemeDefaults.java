package defaults;

import premium.PremiumTheme;

/** The themes that screens start from. */
public final class ThemeDefaults {
    public static final PremiumTheme premiumTheme = new PremiumTheme();
}
