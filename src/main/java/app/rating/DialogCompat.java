/*
 * Picks the AlertDialog.Builder constructor. Because usesFallbackTheme returns false, the themed
 * constructor is used, with RateTheme.dialogThemeId on API 21 and 22 and theme id 0 elsewhere,
 * which lets the builder resolve the theme from the context.
 */
package app.rating;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

abstract class DialogCompat {

    static AlertDialog.Builder createBuilder(Context context) {
        if (usesFallbackTheme()) return new AlertDialog.Builder(context);
        else return new AlertDialog.Builder(context, getThemeId());
    }

    static int getThemeId() {
        return isLegacyAndroid() ? RateTheme.dialogThemeId : 0;
    }

    static boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    static boolean usesFallbackTheme() {
        return false;
    }
}
