package app.rating;

import ship.name.generator.otp.fandom.pairings.R;

/**
 * Style resource id used for the alert dialog on the Android versions handled by DialogCompat.
 * The field can be reassigned to use another theme.
 */
public abstract class RateTheme {
    /**
     * Read on every createBuilder call, and applied only on Android 5.0 and 5.1.
     */
    public static int dialogThemeId = R.style.RateDialogTheme;
}
