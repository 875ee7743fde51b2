/*
 * Keeps the rating dialog's four values in one private SharedPreferences file, one key per value.
 * Every accessor fetches the file again from the given Context, so the class itself holds no
 * state. Times are stored as milliseconds since the epoch, taken from the clock at the moment of
 * the call. Writes use apply, so they show in reads at once and reach disk later.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The rating dialog's stored state: install date, launch count, whether the dialog may still show
 * and when the user last asked to be reminded later.
 */
abstract class RatingPreferences {
    /**
     * The tests write this same file name and these keys directly. Renaming any of them breaks
     * those tests, and stored values under the old names are no longer read.
     */
    private static final String PREFERENCES_NAME = "app_rating";
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String DIALOG_ENABLED = "dialog_enabled";
    private static final String REMINDER_TIME = "reminder_time";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** True until an install date is stored. */
    static boolean isFirstLaunch(Context context) {
        // Only the presence of the key counts, not its value.
        return !preferences(context).contains(INSTALL_DATE);
    }

    static void setInstallDate(Context context) {
        preferences(context).edit().putLong(INSTALL_DATE, new Date().getTime()).apply();
    }

    static long getInstallDate(Context context) {
        // Returns 0 when no date was stored. isFirstLaunch tells that case apart.
        return preferences(context).getLong(INSTALL_DATE, 0);
    }

    static void setLaunchCount(Context context, int launchCount) {
        preferences(context).edit().putInt(LAUNCH_COUNT, launchCount).apply();
    }

    static int getLaunchCount(Context context) {
        return preferences(context).getInt(LAUNCH_COUNT, 0);
    }

    static void setDialogEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean(DIALOG_ENABLED, enabled).apply();
    }

    static boolean isDialogEnabled(Context context) {
        // Defaults to true, so the dialog may show until something turns it off.
        return preferences(context).getBoolean(DIALOG_ENABLED, true);
    }

    static void setReminderTime(Context context) {
        preferences(context).edit().putLong(REMINDER_TIME, new Date().getTime()).apply();
    }

    static long getReminderTime(Context context) {
        // Returns 0 when no reminder was ever stored.
        return preferences(context).getLong(REMINDER_TIME, 0);
    }
}
