package app.rating;

/**
 * String resource ids used by default for the rating dialog. The fields can be reassigned
 * to use other strings.
 */
public abstract class RateStrings {
    /**
     * Read once by each DialogConfig as it is created, so reassign these before the first
     * RatingManager.getInstance call.
     */
    public static int titleText =  2131820769;
    public static int messageText = 2131820766;
    public static int positiveLabel = 2131820768;
    public static int neutralLabel = 2131820765;
    public static int negativeLabel = 2131820767;
}
