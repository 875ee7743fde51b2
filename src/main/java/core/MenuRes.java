package core;

import ship.name.generator.otp.fandom.pairings.R;

/** The app's menu resources under the names the code uses. */
public final class MenuRes {
    public static final int menu_main = R.menu.menu_main;
}
