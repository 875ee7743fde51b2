/*
 * Robolectric tests of the saved-ships list: PreviousShipsActivity reached from the main menu,
 * reopening a ship in NameActivity, and deleting one after a confirmation dialog. A second test
 * checks ShipAdapter's click callbacks on their own. Ships are stored through the ShipRepository
 * singleton before any screen starts. Rows are compared as name and rating text read from the row
 * views.
 */
package ship.name.generator.otp.fandom.pairings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import adapter.ShipAdapter;
import adapter.ShipClickListener;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Ship;
import app.ships.ShipRepository;

@RunWith(RobolectricTestRunner.class)
public class MyShipsTest {

    /**
     * Reads each row's name and rating, for example "Anb 4.0" for a ship saved with rating 4. Only
     * rows currently laid out as children are counted.
     */
    private static String shown(ViewGroup list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.ship_item_name)).getText()).append(' ')
                    .append(((RatingBar) row.findViewById(R.id.ship_item_rating)).getRating()).append('\n');
        }
        return rows.toString();
    }

    private static void answerDeleteDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles the main looper so the work queued by the answer has run before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsReopensAndDeletesSavedShips() {
        Ship anb = ShipRepository.getInstance().addShip("Anna", "Bob", "Anb", 4);
        ShipRepository.getInstance().addShip("Cid", "Dee", "Cidee", 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item__my_ships));
        Intent toList = shadowOf(main).getNextStartedActivity();
        PreviousShipsActivity history =
                Robolectric.buildActivity(PreviousShipsActivity.class, toList).setup().get();
        ViewGroup list = history.findViewById(R.id.ship_names);
        assertEquals("My ships", history.getActionBar().getTitle());
        // Rows appear in the order the ships were added.
        assertEquals("Anb 4.0\nCidee 2.0\n", shown(list));
        // The screen starts loading its banner as soon as it is created.
        assertTrue(((AdView) history.findViewById(R.id.ad_view)).isLoading());

        list.getChildAt(0).performClick();
        Intent reopen = shadowOf(history).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), reopen.getComponent().getClassName());
        // Reopening sends the stored id under k0, and the two names, the ship name and the rating
        // under k1, k2, k4 and k5.
        assertEquals(anb.getId(), reopen.getLongExtra("k0", 0));
        assertEquals("Anna Bob Anb 4.0", reopen.getStringExtra("k1") + " " + reopen.getStringExtra("k2")
                + " " + reopen.getStringExtra("k4") + " " + reopen.getFloatExtra("k5", 0));

        list.getChildAt(0).performLongClick();
        // The confirmation names the ship taken from the long-pressed row.
        assertEquals("Delete Anb from My ships?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        answerDeleteDialog(AlertDialog.BUTTON_NEGATIVE);
        // Answering no leaves both rows in place.
        assertEquals("Anb 4.0\nCidee 2.0\n", shown(list));

        list.getChildAt(0).performLongClick();
        answerDeleteDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Cidee 2.0\n", shown(list));
        // NameScreenTest.rows is expected to report the same single remaining ship.
        assertEquals("Cidee 2.0\n", NameScreenTest.rows());
    }

    @Test
    public void adapterHandsOnTheTappedRowsShip() {
        ShipRepository.getInstance().addShip("Anna", "Bob", "Anb", 4);
        ShipRepository.getInstance().addShip("Cid", "Dee", "Cidee", 2);
        List<String> calls = new ArrayList<>();
        // Each callback records which ship it received, using fields that differ between the two
        // ships.
        ShipAdapter adapter = new ShipAdapter(RuntimeEnvironment.getApplication(), new ShipClickListener() {
            @Override
            public void onShipClick(Ship ship) {
                calls.add("click " + ship.getFirstCharacter() + " " + ship);
            }

            @Override
            public void onShipLongClick(Ship ship) {
                calls.add("long " + ship.getSecondCharacter() + " " + ship.getRating());
            }
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(adapter);
        // The adapter was attached with no cursor and a count of 0. setCursor notifies the list,
        // which then lays out both rows.
        adapter.setCursor(ShipRepository.getInstance().getAllShips());
        assertEquals(2, adapter.getItemCount());

        // Child 1 is the second ship, Cidee, so the callbacks must receive that row's Ship, not
        // the first one.
        list.getChildAt(1).performClick();
        list.getChildAt(1).performLongClick();
        list.getChildAt(0).performClick();
        // The long press adds only its own entry and no click, because onBindViewHolder's
        // long-click listener returns true.
        assertEquals("[click Cid Cidee, long Dee 2.0, click Anna Anb]", calls.toString());

        adapter.setCursor(null);
        // Setting a null cursor drops every child row from the list.
        assertEquals(0, list.getChildCount());
    }
}
