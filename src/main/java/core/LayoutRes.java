package core;

import ship.name.generator.otp.fandom.pairings.R;

/** The app's layout resources under the names the code uses. */
public final class LayoutRes {
    public static final int activity_history = R.layout.activity_history;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_name = R.layout.activity_name;
    public static final int activity_settings = R.layout.activity_settings;
    public static final int activity_ship_names = R.layout.activity_ship_names;
    public static final int item_ship = R.layout.item_ship;
}
