/*
 * Exercises ShipDao against Robolectric's SQLite through one opened DAO. It inserts, updates and
 * deletes, and after each change it checks the whole table by formatting every row as text.
 */
package app.ships;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Ship;

@RunWith(RobolectricTestRunner.class)
public class ShipDaoTest {

    /**
     * Formats each row as "id first+second=name rating", for example "2 Cid+Dee=Cidee 2.5". The
     * name comes from the ship's own toString, and the try-with-resources block closes the cursor.
     */
    private static String all(ShipDao dao) {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = dao.queryAll()) {
            while (cursor.moveToNext()) {
                Ship ship = ShipDao.toShip(cursor);
                rows.append(ship.getId()).append(' ').append(ship.getFirstCharacter()).append('+')
                        .append(ship.getSecondCharacter()).append('=').append(ship).append(' ')
                        .append(ship.getRating()).append('\n');
            }
        }
        return rows.toString();
    }

    @Test
    public void insertsUpdatesDeletesAndListsInIdOrder() {
        ShipDao dao = new ShipDao(RuntimeEnvironment.getApplication());
        // open comes before any insert, update or delete.
        dao.open();
        Ship first = dao.insert("Anna", "Bob", "Anb", 0);
        Ship second = dao.insert("Cid", "Dee", "Cidee", 2.5f);
        // Ids are given out in insertion order, one apart.
        assertEquals(first.getId() + 1, second.getId());
        assertEquals("Cidee", second.getName());

        first.setRating(5);
        first.setName("Ban");
        // update rewrites the row found by the ship's id, changing both the name and the rating.
        dao.update(first);
        assertEquals(first.getId() + " Anna+Bob=Ban 5.0\n" + second.getId() + " Cid+Dee=Cidee 2.5\n",
                all(dao));

        dao.delete(first);
        Ship missing = new Ship();
        missing.setId(999);
        // Deleting an id that has no row is allowed and leaves the table unchanged.
        dao.delete(missing);
        assertEquals(second.getId() + " Cid+Dee=Cidee 2.5\n", all(dao));
    }
}
