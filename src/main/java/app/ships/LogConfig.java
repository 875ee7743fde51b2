package app.ships;

/**
 * Static booleans start false, so logging stays off until this is set. ShipDao checks it before
 * each log call.
 */
abstract class LogConfig {

    /** Enables debug logging of the ship database. */
    static boolean enabled;
}
