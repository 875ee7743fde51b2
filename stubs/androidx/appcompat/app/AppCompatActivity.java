/*
 * Stand-in for AndroidX AppCompat, which no registry here serves: the members the app calls,
 * over the platform Activity and its ActionBar.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;

public class AppCompatActivity extends Activity {
    private LoaderManager loaderManager;

    public ActionBar getSupportActionBar() {
        // Returns the platform ActionBar, where AppCompat returns its own ActionBar type.
        return getActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public LoaderManager getSupportLoaderManager() {
        if (loaderManager == null) loaderManager = new LoaderManager();
        return loaderManager;
    }
}
