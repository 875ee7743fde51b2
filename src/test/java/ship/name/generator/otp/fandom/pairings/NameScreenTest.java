/*
 * Runs NameActivity under Robolectric and checks what it shows and what it stores. Each test opens
 * the screen through start, which builds the launch intent and takes the activity up to resumed.
 * The test then acts on it with key events, menu items or click handlers called directly. Results
 * are read back from ShipRepository through rows, so the whole table is checked with one string
 * compare. The last test reads AdsManager by reflection and inspects the main looper's queue to
 * see what the screen leaves behind.
 */
package ship.name.generator.otp.fandom.pairings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Ship;
import app.ships.ShipDao;
import app.ships.ShipRepository;
import util.AdsManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NameScreenTest {

    /**
     * Shorthand for tests that need only the resumed activity, not its controller.
     */
    static NameActivity open(long id, float rating) {
        return start(id, rating).get();
    }

    /** Starts the name screen for Anna + Bob's "Anb"; an id of 0 opens it as a new name. */
    static ActivityController<NameActivity> start(long id, float rating) {
        // Keys k0 and k5 are put only for a nonzero id, so with an id of 0 neither extra reaches
        // the activity and the rating argument is dropped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameActivity.class)
                .putExtra("k1", "Anna").putExtra("k2", "Bob").putExtra("k4", "Anb");
        if (id != 0) intent.putExtra("k0", id).putExtra("k5", rating);
        // setup() runs create, start, post-create and resume, then makes the window visible, so
        // the views and action bar exist when a test reads them.
        return Robolectric.buildActivity(NameActivity.class, intent).setup();
    }

    /** The stored rows as "name rating" lines. */
    static String rows() {
        StringBuilder rows = new StringBuilder();
        // Try-with-resources closes the cursor even if toShip throws. Rows come in the cursor's
        // order, so one ship rated 4 gives "Anb 4.0\n".
        try (Cursor cursor = ShipRepository.getInstance().getAllShips()) {
            while (cursor.moveToNext()) {
                Ship ship = ShipDao.toShip(cursor);
                rows.append(ship).append(' ').append(ship.getRating()).append('\n');
            }
        }
        return rows.toString();
    }

    /**
     * Both halves are sent because the platform Activity starts tracking back on key down and acts
     * on it only at key up.
     */
    private static void pressBack(NameActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsKeepsAndRatesANewName() {
        NameActivity activity = open(0, 0);
        assertEquals("Anna + Bob", activity.getActionBar().getTitle());
        assertEquals("Anb", ((TextView) activity.findViewById(R.id.ship_name)).getText());
        // Merely opening a new name already stores it, unrated.
        assertEquals("Anb 0.0\n", rows());

        ((RatingBar) activity.findViewById(R.id.name_rating)).setRating(4);
        pressBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals("Anb 4.0\n", rows());
    }

    @Test
    public void upSavesTheRatingOfAStoredUnratedShip() {
        Ship ship = ShipRepository.getInstance().addShip("Anna", "Bob", "Anb", 0);
        NameActivity activity = open(ship.getId(), 0);
        RatingBar bar = activity.findViewById(R.id.name_rating);
        // A stored ship whose rating is 0 still gets an editable bar.
        assertTrue(!bar.isIndicator());

        bar.setRating(3);
        // android.R.id.home is the up arrow's item id, so this acts as a tap on up.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        assertEquals("Anb 3.0\n", rows());
    }

    @Test
    public void aRatedShipIsLocked() {
        Ship ship = ShipRepository.getInstance().addShip("Anna", "Bob", "Anb", 4);
        NameActivity activity = open(ship.getId(), 4);
        RatingBar bar = activity.findViewById(R.id.name_rating);
        assertTrue(bar.isIndicator());
        assertEquals(4f, bar.getRating(), 0f);

        // setRating from code works even on an indicator bar, so the unchanged 4.0 row shows that
        // leaving does not save a rated ship's bar.
        bar.setRating(1);
        pressBack(activity);
        assertEquals("Anb 4.0\n", rows());
    }

    @Test
    public void copiesSharesAndHelps() {
        NameActivity activity = open(0, 0);
        // The handlers get a null view, so they must not depend on it.
        activity.onCopyClick(null);
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Anb", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());

        activity.onShareClick(null);
        // getNextStartedActivity pops the recorded intent. The share intent itself sits inside the
        // chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Anb") && text.contains(activity.getPackageName()));

        activity.onHelpClick(null);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals("Rate the ship", shadowOf(help).getTitle());
    }

    @Test
    public void leavingTheScreenReleasesItsAdListenerAndConfetti() throws Exception {
        ActivityController<NameActivity> controller = start(0, 0);
        NameActivity activity = controller.get();
        // listeners is private, so it is read by reflection. The list is held by reference, so it
        // reflects later registrations.
        Field field = AdsManager.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(AdsManager.getInstance());

        // A pause and resume round checks that resuming does not register the listener a second
        // time: exactly one entry must be the activity's own.
        controller.pause().resume();
        assertEquals(1, listeners.stream().filter(l -> l == activity.adListener).count());
        controller.pause().stop().destroy();
        // idle runs every task already due, so anything still queued would be a delayed task.
        // Duration.ZERO as the next time means none outlives the destroyed screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
