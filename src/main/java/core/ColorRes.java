package core;

import ship.name.generator.otp.fandom.pairings.R;

/** The app's color resources under the names the code uses. */
public final class ColorRes {
    public static final int confetti_colors = R.color.confetti_colors;
}
