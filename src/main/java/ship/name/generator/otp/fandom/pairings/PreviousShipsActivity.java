/*
 * Lists saved ships from a ShipCursorLoader with id 1 through ShipAdapter, and shows a banner ad.
 * Tapping a ship opens NameActivity with extras "k0", "k4", "k1", "k2" and "k5", the keys that
 * screen reads. Long-pressing asks for confirmation, deletes through ShipRepository and reloads.
 * The loader restarts on every resume, so ratings saved in NameActivity appear on return.
 */
package ship.name.generator.otp.fandom.pairings;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ShipAdapter;
import adapter.ShipClickListener;

import com.google.android.gms.ads.AdView;

import app.ships.ShipRepository;

import app.model.Ship;

import ui.ItemSpacingDecoration;

import util.AdsManager;
import util.Analytics;

import loader.ShipCursorLoader;

import androidx.loader.content.Loader;

import java.util.HashMap;
import java.util.Map;

public class PreviousShipsActivity extends BaseActivity implements ShipClickListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    private RecyclerView recyclerView;
    private ShipAdapter shipAdapter;

    @Override
    int getLayoutResource() {
        return R.layout.activity_history;
    }

    @Override
    public void onShipClick(Ship ship) {
        final Map<String, String> params = new HashMap<>();
        if (ship != null) {
            params.put("name", ship.toString());
        }
        Analytics.getInstance().logEvent(R.string.EVENT_USER__TAPPED__PREVIOUS_SHIP, params);
        Intent intent = new Intent(this, NameActivity.class);
        intent.putExtra("k0", ship.getId());
        intent.putExtra("k4", ship.getName());
        intent.putExtra("k1", ship.getFirstCharacter());
        intent.putExtra("k2", ship.getSecondCharacter());
        intent.putExtra("k5", ship.getRating());
        startActivity(intent);
    }

    @Override
    public void onShipLongClick(final Ship ship) {
        showDeleteDialog(ship);
    }

    /**
     * The confirm button deletes the ship; cancel only closes the dialog.
     */
    private void showDeleteDialog(final Ship ship) {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_dialog__title);
        builder.setMessage(String.format(getString(R.string.delete_dialog__message), ship.getName()));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteShip(ship);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Restarting loader 1 queries a fresh cursor so the list reflects the deletion.
     */
    private void deleteShip(Ship ship) {
        ShipRepository.getInstance().deleteShip(ship);
        getSupportLoaderManager().restartLoader(1, null, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.action_bar__title__my_ships));

        recyclerView = findViewById(R.id.ship_names);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
        shipAdapter = new ShipAdapter(this, this);
        recyclerView.setAdapter(shipAdapter);
        // onResume restarts this same loader right after, so the first load is restarted once.
        getSupportLoaderManager().initLoader(1, null, this);
        AdView adView = findViewById(R.id.ad_view);
        AdsManager.getInstance().loadBanner(adView);
    }

    @Override
    public void onBackPressed() {
        Analytics.getInstance().logEvent(R.string.EVENT_USER__LEFT__MY_SHIPS);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Analytics.getInstance().logEvent(R.string.EVENT_USER__LEFT__MY_SHIPS);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the list comes back into view.
        getSupportLoaderManager().restartLoader(1, null, this);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Given the application context rather than the activity.
        return new ShipCursorLoader(this.getApplicationContext());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        swapCursor(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the adapter's cursor when the loader is reset.
        shipAdapter.setCursor(null);
    }

    public void swapCursor(Loader<Cursor> loader, Cursor cursor) {
        shipAdapter.setCursor(cursor);
    }

}
