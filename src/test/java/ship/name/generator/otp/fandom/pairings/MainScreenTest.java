/*
 * Robolectric tests of the first screen: its launcher status and labels, name validation, and the
 * candidate names that ShipNamesActivity lists. Each generate call types both names, presses the
 * ship button and returns the activity that press started, or null when validation stopped it.
 * Candidates are checked either through the list screen's ListView or directly in ShipNameStore.
 */
package ship.name.generator.otp.fandom.pairings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import util.ShipNameStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent generate(MainActivity main, String name1, String name2) {
        ((EditText) main.findViewById(R.id.editFirstName)).setText(name1);
        ((EditText) main.findViewById(R.id.editSecondName)).setText(name2);
        main.findViewById(R.id.button_ship).performClick();
        // getNextStartedActivity also removes the intent it returns, so each call sees only the
        // start caused by its own press.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startsAtTheNameScreenFromTheManifest() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launch intent must resolve to MainActivity, and the screen is started
        // from that intent as the system would start it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("First character", ((TextView) main.findViewById(R.id.editFirstName)).getHint());
        assertEquals("Second character", ((TextView) main.findViewById(R.id.editSecondName)).getHint());
        assertEquals("Ship them!", ((TextView) main.findViewById(R.id.button_ship)).getText());
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("My ships", menu.findItem(R.id.menu_item__my_ships).getTitle());
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
    }

    @Test
    public void generatesNamesAndOpensOne() {
        Intent toList = generate(start(), "Anna", "Bob");
        assertEquals(ShipNamesActivity.class.getName(), toList.getComponent().getClassName());

        ShipNamesActivity list = Robolectric.buildActivity(ShipNamesActivity.class, toList).setup().get();
        ListView listView = list.findViewById(R.id.ship_name_list);
        // Set to Anb's position during the loop, which checks every candidate.
        int anb = -1;
        for (int i = 0; i < listView.getCount(); i++) {
            String name = (String) listView.getItemAtPosition(i);
            // Every shown candidate contains a vowel, with y counted and case ignored. The name
            // itself serves as the failure message.
            assertTrue(name, name.matches("(?i).*[aeiouy].*"));
            if (name.equals("Anb")) anb = i;
        }
        // Read straight from the store rather than the list.
        assertTrue(ShipNameStore.getNames().contains("Ban"));

        shadowOf(listView).performItemClick(anb);
        Intent toShip = shadowOf(list).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), toShip.getComponent().getClassName());
        assertEquals("Anna", toShip.getStringExtra("k1"));
        assertEquals("Bob", toShip.getStringExtra("k2"));
        assertEquals("Anb", toShip.getStringExtra("k4"));
        // No k0 is sent, unlike a saved ship reopened from My ships, which carries its id there.
        assertFalse(toShip.hasExtra("k0"));
    }

    @Test
    public void rejectsMissingAndShortNames() {
        MainActivity main = start();
        assertNull(generate(main, "", "Bob"));
        // Only the empty field gets an animation, marking it as the field at fault; the valid one
        // is left alone.
        assertNotNull(main.findViewById(R.id.editFirstName).getAnimation());
        assertNull(main.findViewById(R.id.editSecondName).getAnimation());
        assertEquals("Please enter the first character's name", ShadowToast.getTextOfLatestToast());

        // A single letter fails the two-letter minimum even when the other name is fine.
        assertNull(generate(main, "Anna", "B"));
        assertEquals("A name needs at least two letters", ShadowToast.getTextOfLatestToast());

        assertNull(generate(main, "A", ""));
        // With both fields bad, the messages join with a newline, the first field's problem first:
        // A is too short, then the second name is missing.
        assertEquals("A name needs at least two letters\nPlease enter the second character's name",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void candidatesAreUniqueSortedAndHaveVowels() {
        generate(start(), "Ab", "Cd");
        List<String> names = ShipNameStore.getNames();
        // From Ab and Cd, the candidates include Ad, Ac and the joined Abcd.
        assertTrue(names.contains("Ad") && names.contains("Ac") && names.contains("Abcd"));
        // Bd, Bc and Cd have no vowels, so they are dropped.
        assertFalse(names.contains("Bd") || names.contains("Bc") || names.contains("Cd"));
        for (int i = 1; i < names.size(); i++) {
            // A strictly increasing case-insensitive comparison means the list is sorted ignoring
            // case and has no two names differing only in case.
            assertTrue(names.get(i - 1).compareToIgnoreCase(names.get(i)) < 0);
        }
    }

    @Test
    public void vowelsIncludeYAndIgnoreCase() {
        MainActivity main = start();
        assertTrue(main.hasNoVowels("Bcd"));
        assertTrue(main.hasNoVowels("b2b!"));
        // The empty string counts as having no vowels.
        assertTrue(main.hasNoVowels(""));
        // y counts as a vowel, so xyz has one.
        assertFalse(main.hasNoVowels("xyz"));
        assertFalse(main.hasNoVowels("BOB"));
    }
}
