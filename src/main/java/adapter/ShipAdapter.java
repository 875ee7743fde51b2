/*
 * Adapts a ships cursor to a RecyclerView. setCursor swaps the cursor and refreshes the list, and
 * getItemCount reads the row count from the cursor. onBindViewHolder moves the one shared cursor
 * to the row being drawn, turns that row into a Ship with ShipDao.toShip and fills the holder.
 * From setCursor on, the adapter owns the cursor: it closes it when a different one replaces it.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Ship;
import app.ships.ShipDao;

import ship.name.generator.otp.fandom.pairings.R;

/**
 * Shows each row of a ships cursor as the ship's name and rating, and passes taps on a row to the
 * listener as that row's Ship.
 */
public class ShipAdapter extends RecyclerView.Adapter<ShipAdapter.ShipViewHolder> {
    private final LayoutInflater inflater;
    private final ShipClickListener listener;
    private Cursor cursor;

    public ShipAdapter(Context context, ShipClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /** Shows the rows of this cursor, closing the one it replaces; null shows none. */
    public void setCursor(Cursor cursor) {
        // The close happens only when the cursor differs, so setting the same cursor again
        // refreshes the list without closing the cursor it is about to read.
        if (this.cursor != null && this.cursor != cursor) this.cursor.close();
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public ShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShipViewHolder(inflater.inflate(R.layout.item_ship, parent, false));
    }

    @Override
    public void onBindViewHolder(ShipViewHolder holder, int position) {
        // All rows share one cursor, so it must be moved to this row before reading. getItemCount
        // keeps position within range.
        cursor.moveToPosition(position);
        final Ship ship = ShipDao.toShip(cursor);
        holder.name.setText(ship.getName());
        holder.rating.setRating(ship.getRating());
        // Both listeners close over this row's Ship rather than its position, so a tap reports the
        // ship as it was bound, even after the cursor has moved on.
        holder.itemView.setOnClickListener(view -> listener.onShipClick(ship));
        holder.itemView.setOnLongClickListener(view -> {
            listener.onShipLongClick(ship);
            // Returning true consumes the long press, so a plain click is not also delivered for
            // the same touch.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    /**
     * Looks up the name and rating views once per inflated row, so each bind only sets values.
     */
    static class ShipViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RatingBar rating;

        ShipViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ship_item_name);
            rating = itemView.findViewById(R.id.ship_item_rating);
        }
    }
}
