/*
 * Callbacks that ShipAdapter makes with the Ship bound to the touched row.
 */
package adapter;

import app.model.Ship;

/**
 * Told which ship of the list was tapped or long-pressed.
 */
public interface ShipClickListener {
    void onShipClick(Ship ship);

    void onShipLongClick(Ship ship);
}
