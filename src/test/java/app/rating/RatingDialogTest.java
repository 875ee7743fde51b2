/*
 * Robolectric tests of the rating dialog. Each test writes the rating preferences file to fake a
 * user's history, then launches MainActivity or calls RatingManager directly, and checks whether
 * the dialog appears and what each button stores. Before each test, a fresh RatingManager and an
 * ad consent that is already chosen make the rating dialog the only one a launch can show. Past
 * times are faked by subtracting whole days from the current clock.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import ship.name.generator.otp.fandom.pairings.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    /**
     * Declared as a long, so installDaysAgo * DAY is computed in long arithmetic; 20 days is
     * 1,728,000,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshManager() throws Exception {
        // The singleton outlives each test's Application.
        Field instance = RatingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With consent already chosen, MainActivity opens no consent form (ConsentTest shows one
        // on a first start), so getLatestAlertDialog finds the rating dialog.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    /** Stores what the user's history would have left: launches so far and days since each time. */
    private void history(int launches, int installDaysAgo, int reminderDaysAgo) {
        // For example, history(9, 10, 10) stores 9 launches and puts both the install date and the
        // last reminder 864,000,000 ms before now.
        long now = System.currentTimeMillis();
        app.getSharedPreferences("app_rating", Context.MODE_PRIVATE).edit()
                .putInt("launch_count", launches)
                .putLong("install_date", now - installDaysAgo * DAY)
                .putLong("reminder_time", now - reminderDaysAgo * DAY).apply();
    }

    /** Launches the app and returns the rating dialog it shows, or null. */
    private AlertDialog launch() {
        // Clears earlier dialogs so that a null result means this launch showed none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click queued on the main thread before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksOnTheTenthLaunchAfterTenDaysAndRateOpensTheStore() {
        // The 9 stored launches become 10 with this launch. Together with 10 days since install
        // and since the last reminder, every rule is met.
        history(9, 10, 10);
        AlertDialog dialog = launch();
        assertEquals("Rate this app", shadowOf(dialog).getTitle());
        assertEquals("If you enjoy this app, would you mind taking a moment to rate it?",
                shadowOf(dialog).getMessage());
        assertEquals("Rate it now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("Remind me later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        assertEquals("No, thanks", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                store.getDataString());
        // Rating ends the prompts: the next launch shows nothing, even though every numeric rule
        // still passes.
        assertNull(launch());
    }

    @Test
    public void eachRuleHoldsTheDialogBack() {
        // shouldShow is called directly here with no launch, so the stored count is the one
        // judged.
        RatingManager manager = RatingManager.getInstance(app);
        history(10, 10, 1);
        // The baseline passes: 10 launches, installed 10 days ago, reminded 1 day ago. Each case
        // below misses exactly one rule by one step.
        assertTrue(manager.shouldShow());
        history(9, 10, 1);
        assertFalse(manager.shouldShow());
        history(10, 9, 1);
        assertFalse(manager.shouldShow());
        history(10, 10, 0);
        // A reminder made today, 0 days ago, holds the dialog back even though the count and the
        // install age pass.
        assertFalse(manager.shouldShow());
        history(10, 10, 1);
        // The enabled flag is checked on its own, because the numbers alone would pass.
        RatingPreferences.setDialogEnabled(app, false);
        assertFalse(manager.shouldShow());
    }

    @Test
    public void laterWaitsADayAndNoStopsAsking() {
        history(20, 20, 20);
        // Remind me later keeps the dialog enabled but stamps the reminder time as now, so an
        // immediate relaunch stays quiet.
        tap(launch(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(RatingPreferences.isDialogEnabled(app));
        assertNull(launch());

        history(20, 20, 1);
        // Once the reminder is a day old, the dialog shows again, and No, thanks turns it off.
        tap(launch(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(RatingPreferences.isDialogEnabled(app));
        history(20, 20, 20);
        // Rewriting the history does not touch dialog_enabled, so the refusal still holds with
        // every number passing.
        assertNull(launch());
    }

    @Test
    public void theFirstLaunchStartsTheCount() {
        // Each test starts with an empty preferences file, so no install date exists yet.
        assertTrue(RatingPreferences.isFirstLaunch(app));
        RatingManager.getInstance(app).recordLaunch();
        long installed = RatingPreferences.getInstallDate(app);
        assertFalse(RatingPreferences.isFirstLaunch(app));
        assertTrue(System.currentTimeMillis() - installed < DAY);

        // Moving the stored date back a day means a second write of now would be detectable.
        app.getSharedPreferences("app_rating", Context.MODE_PRIVATE).edit()
                .putLong("install_date", installed - DAY).apply();
        RatingManager.getInstance(app).recordLaunch();
        // The second launch keeps the older date, so the install date is written only on the first
        // launch, while the count goes on to 2.
        assertEquals(installed - DAY, RatingPreferences.getInstallDate(app));
        assertEquals(2, RatingPreferences.getLaunchCount(app));
    }
}
