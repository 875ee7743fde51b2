package util;

/**
 * Listens to the ads that AdsManager loads.
 */
public abstract class AdListener {
}
