/*
 * Robolectric tests of the ad consent choice: the form MainActivity shows on a first start, the
 * personalised-ads switch in SettingsActivity, and how each choice reaches AdsManager's banner
 * requests. Consent is read back from the ConsentInformation singleton. The ad setting is read
 * from the extras of a captured AdRequest. Because AdsManager's flag outlives a test, each test
 * sets or checks it explicitly rather than assuming its default.
 */
package ship.name.generator.otp.fandom.pairings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Switch;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import util.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final ConsentInformation consent =
            ConsentInformation.getInstance(RuntimeEnvironment.getApplication());

    /** The network extras of the banner request AdsManager makes now. */
    private static Bundle bannerExtras() {
        // A one-element array lets the anonymous AdView hand the request out. Overriding loadAd
        // means nothing is actually sent.
        AdRequest[] request = new AdRequest[1];
        AdsManager.getInstance().loadBanner(new AdView(RuntimeEnvironment.getApplication(), null) {
            @Override
            public void loadAd(AdRequest adRequest) {
                request[0] = adRequest;
            }
        });
        // Null when the request carried no AdMob extras, which is a personalised request.
        // Otherwise npa is "1".
        return request[0].getNetworkExtrasBundle(AdMobAdapter.class);
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that start queued on the main thread, so dialogs are in place before the
        // test inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static SettingsActivity openSettings(MainActivity main) {
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // The settings item must be visible, or the settings screen can't be reached at all.
        assertTrue(menu.findItem(R.id.action_settings).isVisible());
        main.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The settings screen is built from the exact intent MainActivity started.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void asksOnFirstStartAndSettingsChangeTheChoice() {
        start();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Index 1 is the non-personalised choice. Index 0, used in the second test, is
        // personalised.
        assertEquals("Non-personalised ads", form.getListView().getItemAtPosition(1));
        shadowOf(form).clickOnItem(1);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        assertEquals("1", bannerExtras().getString("npa"));

        // Cleared so that only dialogs from the second start count. The null that follows shows
        // that a consent already chosen suppresses the form.
        ShadowAlertDialog.reset();
        MainActivity main = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        SettingsActivity settings = openSettings(main);
        assertEquals("Settings", settings.getActionBar().getTitle());
        Switch personalised = settings.findViewById(R.id.personalised_ads_switch);
        // The switch mirrors the stored choice, so it starts off after non-personalised was
        // chosen.
        assertFalse(personalised.isChecked());
        personalised.performClick();
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        // Switching on clears AdsManager's flag as well, so the next request has no extras.
        assertNull(bannerExtras());

        // A newly opened settings screen reads the changed consent and shows the switch on.
        assertTrue(openSettings(main).<Switch>findViewById(R.id.personalised_ads_switch).isChecked());
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Up finishes the settings screen, as in every BaseActivity.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void personalisedChoiceTurnsPersonalisationOn() {
        // Starts from the non-personalised flag, so the test can see the personalised choice clear
        // it.
        AdsManager.getInstance().setNonPersonalized(true);
        start();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        assertNull(bannerExtras());
    }
}
