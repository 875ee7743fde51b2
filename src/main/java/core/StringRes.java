package core;

import ship.name.generator.otp.fandom.pairings.R;

/** The app's string resources under the names the code uses. */
public final class StringRes {
    public static final int admob_app_id = R.string.admob_app_id;
    public static final int app_name = R.string.app_name;
    public static final int action_bar__title__my_ships = R.string.action_bar__title__my_ships;
    public static final int action_bar__title__settings = R.string.action_bar__title__settings;
    public static final int chooser_title = R.string.chooser_title;
    public static final int copied_to_clip_board = R.string.copied_to_clip_board;
    public static final int delete_dialog__message = R.string.delete_dialog__message;
    public static final int delete_dialog__title = R.string.delete_dialog__title;
    public static final int error__name__too_short = R.string.error__name__too_short;
    public static final int error__no__first__name = R.string.error__no__first__name;
    public static final int error__no__second__name = R.string.error__no__second__name;
    public static final int help_message = R.string.help_message;
    public static final int help_title = R.string.help_title;
    public static final int param_name_n = R.string.param_name_n;
    public static final int param_ship_name = R.string.param_ship_name;
    public static final int param_ship_rating = R.string.param_ship_rating;
    public static final int share_ship_name = R.string.share_ship_name;
    public static final int EVENT_USER__CLICKED__SHIPS_BUTTON = R.string.EVENT_USER__CLICKED__SHIPS_BUTTON;
    public static final int EVENT_USER__GENERATED__SHIP_NAME = R.string.EVENT_USER__GENERATED__SHIP_NAME;
    public static final int EVENT_USER__LEFT__MY_SHIPS = R.string.EVENT_USER__LEFT__MY_SHIPS;
    public static final int EVENT_USER__TAPPED__BACK = R.string.EVENT_USER__TAPPED__BACK;
    public static final int EVENT_USER__TAPPED__COPY = R.string.EVENT_USER__TAPPED__COPY;
    public static final int EVENT_USER__TAPPED__HELP = R.string.EVENT_USER__TAPPED__HELP;
    public static final int EVENT_USER__TAPPED__PREVIOUS_SHIP = R.string.EVENT_USER__TAPPED__PREVIOUS_SHIP;
    public static final int EVENT_USER__TAPPED__SHARE = R.string.EVENT_USER__TAPPED__SHARE;
}
