/*
 * A stateless singleton that writes each event to the Android log at info level under the
 * Analytics tag. The event's resource id is printed in hex, followed by the params map.
 */
package util;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * Writes the app's events, named by their string resource ids, and their params to the Android log.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(int eventResId) {
        // With no params the line ends in {}; for example, an id of 255 logs as "event 0x000000ff
        // {}".
        logEvent(eventResId, Collections.emptyMap());
    }

    public void logEvent(int eventResId, Map<String, String> params) {
        Log.i(TAG, String.format("event 0x%08x %s", eventResId, params));
    }
}
