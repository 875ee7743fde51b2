/*
 * Turns a DialogConfig into an AlertDialog. Text comes from the config's getters, which fall back
 * to string resources, and the builder comes from DialogCompat so the theme matches the platform
 * version. Each button click records its outcome through RatingPreferences. Rating or declining
 * sets the stored enabled flag to false, so RatingManager.shouldShow returns false afterwards. The
 * neutral button instead stores a reminder time, which is later compared against reminderDays.
 */
package app.rating;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * Internal class to build the AlertDialog
 */
abstract class DialogBuilder {


    /**
     * The context must be able to start an activity from the positive button, and RatingManager
     * passes the Activity that shows the dialog.
     */
    static Dialog buildDialog(final Context context, final DialogConfig config) {

        AlertDialog.Builder builder = DialogCompat.createBuilder(context);
        builder.setMessage(config.getMessage(context));
        if (config.isTitleEnabled()) {
            builder.setTitle(config.getTitle(context));
        }
        builder.setCancelable(config.isCancelable());

        // If a custom view was added
        View customView = config.getCustomView();
        if (customView != null){
            builder.setView(customView);
        }

        final ButtonClickListener listener = config.getListener();

        // The positive button is added whatever the config's enabled flags say.
        builder.setPositiveButton(config.getPositiveText(context), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Open the app's page in the configured store
                Intent intent = (config.getStore() == StoreType.GOOGLEPLAY)? StoreIntents.createGooglePlayIntent(context)
                        : StoreIntents.createAmazonIntent(context);


                context.startActivity(intent);
                // This runs only after startActivity returns, so if that call throws, the dialog
                // stays enabled.
                RatingPreferences.setDialogEnabled(context, false);


            }
        });

        if (config.isNeutralEnabled()) {
            builder.setNeutralButton(config.getNeutralText(context), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The stored reminder time is what isReminderDue measures reminderDays from.
                    RatingPreferences.setReminderTime(context);
                }
            });
        }

        if (config.isNegativeEnabled()) {
            builder.setNegativeButton(config.getNegativeText(context), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                   RatingPreferences.setDialogEnabled(context, false);
                }
            });

        }

        return builder.create();
    }
}
