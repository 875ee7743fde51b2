/*
 * A base for secondary screens. Subclasses name their layout in getLayoutResource, onCreate sets
 * it as the content and turns on the Up arrow, and choosing Up finishes the activity rather than
 * navigating to a parent screen.
 */
package ship.name.generator.otp.fandom.pairings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen below the first one: it shows its layout with Up in the action bar, and Up closes it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        // Requires a theme that supplies a support action bar, since this call is made on it
        // unconditionally.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Up still falls through to the superclass after finish.
        return super.onOptionsItemSelected(item);
    }
}
