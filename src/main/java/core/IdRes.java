package core;

import ship.name.generator.otp.fandom.pairings.R;

/** The app's id resources under the names the code uses. */
public final class IdRes {
    public static final int action_settings = R.id.action_settings;
    public static final int ad_view = R.id.ad_view;
    public static final int editFirstName = R.id.editFirstName;
    public static final int editSecondName = R.id.editSecondName;
    public static final int menu_item__my_ships = R.id.menu_item__my_ships;
    public static final int name_rating = R.id.name_rating;
    public static final int personalised_ads_switch = R.id.personalised_ads_switch;
    public static final int ship_item_name = R.id.ship_item_name;
    public static final int ship_item_rating = R.id.ship_item_rating;
    public static final int ship_name = R.id.ship_name;
    public static final int ship_name_list = R.id.ship_name_list;
    public static final int ship_names = R.id.ship_names;
    public static final int toolbar = R.id.toolbar;
}
