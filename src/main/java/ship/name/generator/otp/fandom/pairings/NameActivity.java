/*
 * Shows one generated ship name, using the names in extras "k1" and "k2" and the ship name in
 * "k4". An id of 0 in "k0" means a fresh name, which is saved at once through ShipRepository with
 * rating 0. Otherwise a Ship is rebuilt from the extras, and an existing rating from "k5" above
 * zero locks the rating bar as an indicator. Leaving by back or any menu item logs the rating and,
 * if the bar was editable, writes it to the stored ship. The screen also fires timed confetti
 * bursts, offers copy, share and help, and registers an ad listener only while resumed.
 */
package ship.name.generator.otp.fandom.pairings;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ships.ShipRepository;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import app.model.Ship;

import util.AdListener;
import util.AdsManager;
import util.Analytics;

import java.util.HashMap;
import java.util.Map;

public class NameActivity extends BaseActivity {
    private TextView nameView;
    private String shipName;
    /**
     * Created when the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    private String name1;
    private String name2;
    private RatingBar ratingBar;
    /**
     * The rating from extra "k5"; it defaults to 0 when that extra is absent.
     */
    private float rating;
    /**
     * The ship whose rating is saved on back. It may be null if addShip returns null, which
     * onBackPressed checks.
     */
    private Ship currentShip;
    /**
     * Fires one confetti burst, then reposts itself after 1000 ms while repeatCount is above zero.
     * With repeatCount at 2 and the first post at 300 ms, three bursts run in total, unless the
     * screen is destroyed first.
     */
    private final Runnable confettiRunnable = new Runnable() {

        @Override
        public void run() {
            // Each burst emits 20 particles from nameView. Particles live for 1500 ms and take
            // their colours from R.color.confetti_colors.
            new ParticleSystem(NameActivity.this,
                    20,
                    R.color.confetti_colors,
                    1500L)
                    .setSpeedByComponentsRange(-0.1f, 1.5f, -0.1f, 1.5f)
                    .setSpeedRange(0.001f, 0.25f)
                    .setAcceleration(0f, 90)
                    .setInitialRotationRange(0, 360)
                    .setRotationSpeed(50f)
                    .setFadeOut(2000L)
                    .addModifier(new ScaleModifier(0f, 1f, 0L, 50L))
                    .oneShot(nameView, 20);

            if (repeatCount > 0) {
                repeatCount--;
                handler.postDelayed(confettiRunnable, 1000);
            }
        }
    };
    /**
     * Starts at 2 for every new instance. A recreated activity, for example after rotation,
     * therefore shows its three bursts again.
     */
    private int repeatCount = 2;

    @Override
    int getLayoutResource() {
        return R.layout.activity_name;
    }

    /**
     * A bar that is an indicator belongs to a ship that already had a rating, so nothing is
     * reported or saved and the event is logged with empty params. Otherwise the names, ship name
     * and rating are logged. The rating is written back only for a ship with a nonzero id.
     */
    @Override
    public void onBackPressed() {

        // Report the user's rating
        final Map<String, String> params = new HashMap<>();

        if (!ratingBar.isIndicator()) {
            // The same param_name_n format, filled with 1 and 2, produces separate keys for the
            // two character names.
            params.put(getString(R.string.param_name_n, 1), name1);
            params.put(getResources().getString(R.string.param_name_n, 2), name2);
            params.put(getString(R.string.param_ship_name), shipName);
            params.put(getString(R.string.param_ship_rating), String.valueOf(ratingBar.getRating()));

            if (currentShip != null && currentShip.getId() != 0) {
                currentShip.setRating(ratingBar.getRating());
                ShipRepository.getInstance().updateShip(currentShip);
            }
        }
        Analytics.getInstance().logEvent(R.string.EVENT_USER__TAPPED__BACK, params);

        super.onBackPressed();
    }

    public void onCopyClick(View view) {
        final Map<String, String> params = new HashMap<>();
        params.put("name", shipName);
        Analytics.getInstance().logEvent(R.string.EVENT_USER__TAPPED__COPY, params);

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The app name is used as the clip's label, and the ship name as its text.
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), shipName);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, R.string.copied_to_clip_board, Toast.LENGTH_LONG).show();
    }

    /**
     * The extras bundle must be present, since it is read without a null check. The rating bar
     * must be looked up before the "k0" branch, because that branch may lock it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        name1 = bundle.getString("k1");
        name2 = bundle.getString("k2");
        ratingBar = findViewById(R.id.name_rating);
        getSupportActionBar().setTitle(String.format("%s + %s", name1, name2));
        nameView = findViewById(R.id.ship_name);
        shipName = bundle.getString("k4");
        nameView.setText(shipName);
        rating = bundle.getFloat("k5", 0);

        final long shipId = bundle.getLong("k0", 0);
        // An id of 0 means the screen was opened for a newly generated name, which is saved now
        // with rating 0.
        if (shipId == 0) {
            currentShip = ShipRepository.getInstance().addShip(name1, name2, shipName, 0);
        } else {
            if (rating > 0) {
                ratingBar.setIsIndicator(true);
                ratingBar.setRating(rating);
            }
            currentShip = new Ship();
            currentShip.setId(shipId);
            currentShip.setName(shipName);
            currentShip.setFirstCharacter(name1);
            currentShip.setSecondCharacter(name2);
            currentShip.setRating(rating);
        }

        // The first burst fires after 300 ms; each later one follows 1000 ms after the last.
        handler.postDelayed(confettiRunnable, 300);
    }

    public void onHelpClick(View view) {
        Analytics.getInstance().logEvent(R.string.EVENT_USER__TAPPED__HELP);
        new AlertDialog.Builder(this).setTitle(R.string.help_title).setMessage(R.string.help_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Every menu item, including the up arrow, goes through onBackPressed so the rating is saved.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsManager.getInstance().addListener(adListener);
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, mirroring its registration after
        // super.onResume.
        AdsManager.getInstance().removeListener(adListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops any burst still queued, so the runnable never runs on a destroyed screen.
        handler.removeCallbacks(confettiRunnable);
        super.onDestroy();
    }

    /**
     * Overrides nothing, so it only keeps a registration in AdsManager while the screen is
     * resumed.
     */
    AdListener adListener = new AdListener() {
    };

    public void onShareClick(View view) {
        final Map<String, String> params = new HashMap<>();
        params.put("name", shipName);
        Analytics.getInstance().logEvent(R.string.EVENT_USER__TAPPED__SHARE, params);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                String.format(getString(R.string.share_ship_name), shipName, getPackageName()));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent,
                getResources().getText(R.string.chooser_title)));
    }
}
