/*
 * Decides when to show the rating dialog and shows it. recordLaunch is called per launch: it
 * stores the install date on a first launch and increments a stored launch count. shouldShow
 * compares those stored values, the reminder time and the enabled flag with thresholds set through
 * the chained setters. getInstance must run before the static showIfNeeded, which reads the shared
 * instance. Dialog settings live in one DialogConfig that DialogBuilder reads each time a dialog
 * is built.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;

import java.util.Date;

/**
 * Manages showing app rating dialogs on Android
 *
 */
public final class RatingManager {

    private static RatingManager instance;

    /**
     * Keeping the application context means the singleton does not hold on to the Activity that
     * created it.
     */
    private final Context appContext;
    private final DialogConfig dialogConfig = new DialogConfig();

    private int installDays     = 10; // default 10
    private int launchCount     = 10; // default 10
    private int reminderDays    = 1;
    private boolean forceShow   = false;

    private RatingManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * For example, limitDays 10 gives 864,000,000 ms, and an inTime from 9 days ago yields false.
     * limitDays is widened to long before multiplying, so the product is computed in long.
     */
    private static boolean isDaysElapsed(long inTime, int limitDays) {
        long eachDays = 24 * 60 * 60 * 1000; // milliSecond per 1 day
        long currentTime = new Date().getTime();
        return (currentTime - inTime) >= (limitDays * eachDays);
    }

    private boolean isInstallTimeReached() {
        return isDaysElapsed(RatingPreferences.getInstallDate(appContext), installDays);
    }

    private boolean hasEnoughLaunches() {
        return RatingPreferences.getLaunchCount(appContext) >= launchCount;
    }

    private boolean isReminderDue() {
        return isDaysElapsed(RatingPreferences.getReminderTime(appContext), reminderDays);
    }

    /**
     * Show dialog if necessary
     */
    public static boolean showIfNeeded(Activity activity) {
        // forceShow short-circuits the check, so the stored rules are not read at all when it is
        // set.
        boolean shouldShow = instance.forceShow || instance.shouldShow();
        if (shouldShow) {
            instance.showDialog(activity);
        }
        return shouldShow;
    }

    public static RatingManager getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (RatingManager.class) {
                if (instance == null) {
                    instance = new RatingManager(context);
                }
            }
        }
        return instance;
    }

    public void recordLaunch() {
        // When RatingPreferences reports a first launch, the install date is stored, and
        // installDays is measured from that date.
        if (RatingPreferences.isFirstLaunch(appContext)) {
            RatingPreferences.setInstallDate(appContext);
        }
        // This is a read-then-write increment: a stored count of 9 becomes 10, which meets the
        // default threshold of 10.
        RatingPreferences.setLaunchCount(appContext, RatingPreferences.getLaunchCount(appContext) + 1);
    }


    /**
     *
     * @param forceShow If true, showIfNeeded shows the dialog regardless of the rules
     * @return RatingManager
     */

    public RatingManager setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
        return this;
    }

    public RatingManager setInstallDays(int numberOfDays) {
        installDays = numberOfDays;
        return this;
    }

    public RatingManager setLaunchCount(int count) {
        launchCount = count;
        return this;
    }

    public RatingManager setReminderDays(int numberOfDays) {
        reminderDays = numberOfDays;
        return this;
    }

    public RatingManager setNeutralEnabled(boolean neutralEnabled) {
        dialogConfig.setNeutralEnabled(neutralEnabled);
        return this;
    }


    /**
     * Returns true if all of the rules apply:
     *
     * <ul>
     *   <li>Dialog enabled in the stored preferences</li>
     *   <li>Launched Count &gt;= launchCount</li>
     *   <li>DiffDays(since time of Installed) &gt;= installDays</li>
     *   <li>DiffDays(since time of Last reminder dialog time) &gt;= reminderDays</li>
     * </ul>
     */

    public boolean shouldShow() {
        // The checks run in order and stop at the first false, so a disabled dialog skips the
        // remaining preference reads.
        return    RatingPreferences.isDialogEnabled(appContext)
                && hasEnoughLaunches()
                && isInstallTimeReached()
                && isReminderDue();
    }

    /**
     *  Display {@link android.app.AlertDialog}
     */
    public void showDialog(final Activity activity) {
        // On a finishing Activity nothing is built or shown.
        if (!activity.isFinishing()) {
            DialogBuilder.buildDialog(activity, dialogConfig).show();
        }
    }
}
