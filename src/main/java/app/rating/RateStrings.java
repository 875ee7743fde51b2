package app.rating;

import ship.name.generator.otp.fandom.pairings.R;

/**
 * String resource ids used by default for the rating dialog. The fields can be reassigned
 * to use other strings.
 */
public abstract class RateStrings {
    /**
     * Read once by each DialogConfig as it is created, so reassign these before the first
     * RatingManager.getInstance call.
     */
    public static int titleText = R.string.rate_dialog_title;
    public static int messageText = R.string.rate_dialog_message;
    public static int positiveLabel = R.string.rate_dialog_ok;
    public static int neutralLabel = R.string.rate_dialog_cancel;
    public static int negativeLabel = R.string.rate_dialog_no;
}
