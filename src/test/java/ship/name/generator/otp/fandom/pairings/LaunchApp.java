/*
 * Finds the launcher activity through the package manager's launch intent, starts it with that
 * intent, and then walks what it shows. First the decor view tree is printed, then the options
 * menu filled on a RoboMenu, then any dialog that is showing. No assertion is made, so it passes
 * whenever launching, menu creation and printing throw nothing.
 */
package ship.name.generator.otp.fandom.pairings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: starts the app from its manifest's launcher activity and prints what the first screen
 * shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by the name the manifest gives, so the output follows whatever
        // activity is marked as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
        RoboMenu menu = new RoboMenu(activity);
        // Calling onCreateOptionsMenu on a RoboMenu fills a menu the loop can walk item by item,
        // hidden items included.
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("menu: " + item.getTitle() + (item.isVisible() ? "" : " (hidden)"));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // isShowing filters out a dialog that was created but already dismissed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
            // Prints each row of the dialog's list, which is how the consent form presents its
            // choices.
            for (int i = 0; i < dialog.getListView().getCount(); i++) {
                System.out.println("  option: " + dialog.getListView().getItemAtPosition(i));
            }
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children, because the return
        // comes before the recursion.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and text fields are TextViews too, so their labels and hints are printed under
        // their own class's simple name.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view.getClass().getSimpleName();
            // A view with text prints its text. Only an empty one falls back to its hint, and one
            // with neither prints nothing.
            if (text.length() > 0) System.out.println(kind + ": " + text.getText());
            else if (text.getHint() != null) System.out.println(kind + " (hint): " + text.getHint());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child order, so lines follow the layout's nesting from top to
            // bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
