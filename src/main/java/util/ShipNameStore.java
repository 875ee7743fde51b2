/*
 * A static holder. store copies the given list, so later changes to the caller's list don't show.
 * getNames returns the held list itself rather than a copy.
 */
package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the latest generated ship names between MainActivity and the screen that lists them.
 */
public final class ShipNameStore {
    private static List<String> names = new ArrayList<>();

    public static void store(List<String> shipNames) {
        names = new ArrayList<>(shipNames);
    }

    public static List<String> getNames() {
        return names;
    }
}
