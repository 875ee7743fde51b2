/*
 * Stand-in for AndroidX AppCompat's AlertDialog, which no registry here serves: its Builder is the
 * platform builder.
 */
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    /**
     * Builds platform dialogs, unlike AppCompat's own AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
