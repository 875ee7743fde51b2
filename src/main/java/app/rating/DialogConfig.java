/*
 * Holds the rating dialog's settings for DialogBuilder: button visibility flags, cancelability,
 * the target store and an optional custom view. Each text has a string resource id and an optional
 * literal string. The Context-taking getters return the literal when it is non-null and otherwise
 * resolve the resource id, so resources are read only when a dialog is built.
 */
package app.rating;

import android.content.Context;
import android.view.View;

import java.lang.ref.Reference;

final class DialogConfig {

    /**
     * This is null until a listener is set, and the Reference lets getListener return null once
     * the referent is cleared.
     */
    private Reference<ButtonClickListener> callbackRef;
    private View customView;

    private boolean neutralEnabled      = true; // Default true
    private boolean negativeEnabled     = true; // Default true

    private boolean titleEnabled        = true; // Default true
    private boolean cancelable          = false; // Default false

    private StoreType store = StoreType.GOOGLEPLAY; // default GOOGLEPLAY

    /**
     * The resource ids are copied from RateStrings when the config is constructed, so reassigning
     * those static fields later does not change an existing config.
     */
    private int titleResId       = RateStrings.titleText;
    private int messageResId     = RateStrings.messageText;
    private int positiveResId    = RateStrings.positiveLabel;
    private int neutralResId     = RateStrings.neutralLabel;
    private int negativeResId    = RateStrings.negativeLabel;

    private String title            = null;
    private String message          = null;
    private String positiveText     = null;
    private String neutralText      = null;
    private String negativeText     = null;


    public DialogConfig() {}

    // Public Getters

    public boolean isCancelable() {
        return cancelable;
    }

    public ButtonClickListener getListener() {
        // Returns null both when no reference was set and when the referenced listener has been
        // cleared.
        if (callbackRef != null) return callbackRef.get();
        return null;
    }

    public String getMessage(Context context) {
        // For example, with message left null this returns context.getString on the messageText id
        // captured at construction.
        return (message == null)? context.getString(messageResId) : message;
    }

    public String getNegativeText(Context context) {
        return (negativeText == null)? context.getString(negativeResId) : negativeText;
    }

    public String getNeutralText(Context context) {
        return (neutralText == null)? context.getString(neutralResId) : neutralText;
    }

    public String getPositiveText(Context context) {
        return (positiveText == null)? context.getString(positiveResId) : positiveText;
    }

    public StoreType getStore() {
        return store;
    }


    public String getTitle(Context context) {
        return (title == null)? context.getString(titleResId) : title;
    }

    public View getCustomView() {
        return customView;
    }


    /**
     * Set if the neutral button is shown
     *
     * @param neutralEnabled true to show the neutral button
     */
    public void setNeutralEnabled(boolean neutralEnabled) {
        // DialogBuilder reads this at build time, so a change applies only to dialogs built
        // afterwards.
        this.neutralEnabled = neutralEnabled;
    }

    public boolean isNegativeEnabled() {
        return negativeEnabled;
    }

    public boolean isNeutralEnabled() {
        return neutralEnabled;
    }

    public boolean isTitleEnabled() {
        return titleEnabled;
    }



}
