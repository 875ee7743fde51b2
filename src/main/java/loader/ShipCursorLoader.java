/*
 * A background loader that fetches every ship through the ShipRepository singleton and hands back
 * the open cursor. A receiver such as ShipAdapter.setCursor then takes over closing it.
 */
package loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;

import app.ships.ShipRepository;

/**
 * Loads every stored ship as a cursor.
 */
public class ShipCursorLoader extends AsyncTaskLoader<Cursor> {

    public ShipCursorLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Loads again each time loading starts; no earlier result is kept or reused.
        forceLoad();
    }

    @Override
    public Cursor loadInBackground() {
        return ShipRepository.getInstance().getAllShips();
    }
}
