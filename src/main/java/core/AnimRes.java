package core;

import ship.name.generator.otp.fandom.pairings.R;

/** The app's anim resources under the names the code uses. */
public final class AnimRes {
    public static final int shake_error = R.anim.shake_error;
}
