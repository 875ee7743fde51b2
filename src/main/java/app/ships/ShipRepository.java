/*
 * Exposes ship storage as one process-wide object that forwards each call to its current ShipDao.
 * open(Context) must run before any other call, since dao starts null. Each later call to open
 * swaps in a freshly opened DAO. getAllShips hands back a live Cursor, which this class does not
 * close.
 */
package app.ships;

import android.content.Context;
import app.model.Ship;

import android.database.Cursor;

public class ShipRepository {

    /**
     * volatile lets the unlocked first null check in getInstance see a fully constructed instance.
     */
    private static volatile ShipRepository instance;

    private ShipDao dao;


    public static ShipRepository getInstance() {

        if (instance == null) {
            synchronized (ShipRepository.class) {
                if (instance == null) {
                    instance = new ShipRepository();
                }
            }
        }

        return instance;
    }

    private ShipRepository() {

    }

    public void deleteShip(Ship ship) {
        dao.delete(ship);
    }


    public Cursor getAllShips() {
        return dao.queryAll();
    }

    public void open(Context context) {
        // Each call closes the previous ShipDao and replaces it with a new one over the same database.
        if (dao != null) {
            dao.close();
        }
        dao = new ShipDao(context);
        dao.open();
    }

    public Ship addShip(String firstCharacter, String secondCharacter, String name, float rating) {
        return dao.insert(firstCharacter, secondCharacter, name, rating);
    }

    public void updateShip(Ship ship) {
        dao.update(ship);
    }

    @Override
    protected void finalize()  {
        try {
            super.finalize();
            // The DAO is closed when the repository is finalized, after super.finalize, and any
            // Throwable is printed rather than propagated.
            dao.close();
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }

}
