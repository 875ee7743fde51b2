/*
 * Selects the store the positive button opens; GOOGLEPLAY is the default.
 */
package app.rating;

public enum StoreType {
    GOOGLEPLAY,
    AMAZON,
}
