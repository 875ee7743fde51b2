/*
 * Main screen of the generator. It reads two character names, checks them, and builds blended name
 * candidates with two builders. The results are merged, deduplicated, stripped of names without
 * vowels and sorted case-insensitively, then handed to ShipNamesActivity through ShipNameStore,
 * with the raw names sent as extras "k1" and "k2". Alongside this, the screen runs the ad consent
 * flow. onCreate requests the consent status, and an UNKNOWN status loads and shows the consent
 * form. The chosen status is written to ConsentInformation and to AdsManager's non-personalized
 * flag. The settings menu item is shown only when the request location is in the EEA or unknown,
 * and both the menu setup and the consent callback apply this, because either may run first.
 */
package ship.name.generator.otp.fandom.pairings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.rating.RatingManager;

import util.AdsManager;
import util.Analytics;
import util.ShipNameStore;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity {
    private AppCompatEditText name1Field;
    private AppCompatEditText name2Field;
    private Animation errorShakeAnimation;
    private ConsentForm consentForm;
    /**
     * Records whatever the user picked in the consent form. Only NON_PERSONALIZED switches
     * AdsManager to non-personalized ads; PERSONALIZED and UNKNOWN both leave it off. Form errors
     * are ignored, so consent and ad state stay as they were.
     */
    private ConsentFormListener consentFormListener = new ConsentFormListener() {
        @Override
        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
            ConsentInformation.getInstance(getApplicationContext())
                    .setConsentStatus(consentStatus);
            AdsManager.getInstance().setNonPersonalized(consentStatus == ConsentStatus.NON_PERSONALIZED);
        }

        @Override
        public void onConsentFormError(String s) {
        }

        @Override
        public void onConsentFormLoaded() {
            // The form loads asynchronously, so by the time it is ready the activity may already
            // be finishing; in that case the form is not shown.
            if (consentForm != null && !isFinishing()) {
                consentForm.show();
            }
        }
    };
    /**
     * Stays null until onCreateOptionsMenu runs, which is why the consent callback checks it
     * before use.
     */
    private MenuItem consentMenuItem;


    /**
     * Upper-cases only the first character and leaves the rest as typed, so "aNNa" becomes "ANNa".
     * Null or empty input gives "".
     */
    private String capitalizeFirst(String text) {
        if (text != null && text.length() > 0) {
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        } else {
            return "";
        }
    }

    /**
     * Builds prefix-based blends of the two names; callers pass names of at least two characters.
     * Both heads are the first half of each name, rounded down: "Anna" gives "An" and "Bob" gives
     * "B". That yields "Anb" and "Ban" first. Each result starts with one capital and continues in
     * lower case, except in the shipName3 form.
     */
    private ArrayList<String> buildPrimaryCandidates(String name1Value, String name2Value) {
        ArrayList<String> ships = new ArrayList<>();
        String name1Head = name1Value.substring(0, name1Value.length() / 2);
        String name2Head = name2Value.substring(0, name2Value.length() / 2);
        ships.add(capitalizeFirst(name1Head) + name2Head.toLowerCase());
        ships.add(capitalizeFirst(name2Head) + name1Head.toLowerCase());
        // Takes the prefixes of name2 that are longer than its half, up to the whole name. For
        // "Bob" this is i = 2 and 3, giving "Anbo", "Boan", "Anbob" and "Boban".
        for (int i = name2Value.length() / 2 + 1; i < name2Value.length() + 1; i++) {
            final String value = name2Value.substring(0, i).toLowerCase();
            ships.add(capitalizeFirst(name1Head) + value);
            ships.add(capitalizeFirst(value) + name1Head.toLowerCase());
        }
        // Walks name2's prefixes from one short of the full name down to two characters. This
        // overlaps the loop above, and the resulting duplicates are removed at the end.
        for (int i = name2Value.length() - 1; i > 1; i--) {
            final String value = name2Value.substring(0, i);
            ships.add(capitalizeFirst(name1Head) + value.toLowerCase());
            ships.add(capitalizeFirst(value) + name1Head.toLowerCase());
        }
        // Pairs every proper prefix of name1 (length 1 to length-1) with name2 prefixes from half
        // length up to the whole name. Anything shorter than three characters is dropped: "A" plus
        // "B" gives "Ab", which is skipped. shipName3 appends name2's remaining suffix as typed,
        // and when j equals the length that suffix is empty.
        for (int i = 1; i < name1Value.length(); i++) {
            for (int j = name2Value.length() / 2; j < name2Value.length() + 1; j++) {
                final String value1 = name1Value.substring(0, i);
                final String value2 = name2Value.substring(0, j);
                final String shipName = capitalizeFirst(value1) + value2.toLowerCase();
                if (shipName.length() > 2) ships.add(shipName);
                final String shipName2 = capitalizeFirst(value2) + value1.toLowerCase();
                if (shipName2.length() > 2) ships.add(shipName2);
                final String shipName3 = capitalizeFirst(value1) + name2Value.substring(j);
                if (shipName3.length() > 2) ships.add(shipName3);
            }
        }
        // Pairs name1 prefixes of length len/2+1 down to 2 with name2 prefixes of the same range.
        // For a two-letter name the range is just 2, the whole name.
        for (int i = name1Value.length() / 2 + 1; i > 1; i--) {
            for (int j = name2Value.length() / 2 + 1; j > 1; j--) {
                final String value1 = name1Value.substring(0, i);
                final String value2 = name2Value.substring(0, j);
                final String shipName = capitalizeFirst(value1) + value2.toLowerCase();
                if (shipName.length() > 2) ships.add(shipName);
                final String shipName2 = capitalizeFirst(value2) + value1.toLowerCase();
                if (shipName2.length() > 2) ships.add(shipName2);
            }
        }

        // Passing through a HashSet removes duplicates but scrambles the order, so the sort must
        // come after it.
        Set<String> hs = new HashSet<>(ships);
        ships.clear();
        ships.addAll(hs);
        Collections.sort(ships, (String lhs, String rhs) -> lhs.compareToIgnoreCase(rhs));
        return ships;
    }

    /**
     * Splits each name at every position x and y and joins the pieces as tail+tail, head+tail,
     * tail+head and head+head, skipping any combination with an empty piece. At x = 0, y = 0 only
     * tail+tail applies, giving the two full names joined. For "Ann" and "Bo" at x = 1, y = 1 the
     * results are "Nno", "Ao", "Nnb" and "Ab". Unlike the primary builder there is no length
     * filter, so two-letter results stay in.
     */
    private ArrayList<String> buildMixedCandidates(String name1Value, String name2Value) {
        
        ArrayList<String> ships = new ArrayList<>();
        final int name1Length = name1Value.length();
        final int name2Length = name2Value.length();
        for (int x = 0; x < name1Length; x++) {
            for (int y = 0; y < name2Length; y++) {
                final String name1Tail = name1Value.substring(x);
                final String name2Tail = name2Value.substring(y);
                final String name1Head = name1Value.substring(0, x);
                final String name2Head = name2Value.substring(0, y);
                if ((name1Tail.length() != 0) && name2Tail.length() != 0) {
                    ships.add(capitalizeFirst(name1Tail) + name2Tail.toLowerCase());
                }
                if ((name1Head.length() != 0) && name2Tail.length() != 0) {
                    ships.add(capitalizeFirst(name1Head) + name2Tail.toLowerCase());
                }
                if ((name1Tail.length() != 0) && name2Head.length() != 0) {
                    ships.add(capitalizeFirst(name1Tail) + name2Head.toLowerCase());
                }
                if ((name1Head.length() != 0) && name2Head.length() != 0) {
                    ships.add(capitalizeFirst(name1Head) + name2Head.toLowerCase());
                }
            }
        }

        Set<String> hs = new HashSet<>(ships);
        ships.clear();
        ships.addAll(hs);
        Collections.sort(ships, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareToIgnoreCase(rhs);
            }
        });
        return ships;
    }

    /**
     * Sets the AdsManager flag first, then stores the status. Only NON_PERSONALIZED counts as
     * non-personalized.
     */
    private void applyConsentStatus(final ConsentStatus consentStatus) {
        final boolean isNonPersonalized = consentStatus == ConsentStatus.NON_PERSONALIZED;
        AdsManager.getInstance().setNonPersonalized(isNonPersonalized);
        ConsentInformation.getInstance(this).setConsentStatus(consentStatus);
    }

    /**
     * Asks the consent SDK for the current status, passing the admob_app_id string as the only id.
     * On success it applies the status, shows the form when the status is UNKNOWN, and then
     * updates the settings item's visibility. On failure nothing changes.
     */
    private void requestConsentInfo() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        consentInformation.requestConsentInfoUpdate(new String[]{getString(R.string.admob_app_id)}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                applyConsentStatus(consentStatus);
                // User's consent status successfully updated.
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    showConsentForm();
                }
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    // The menu may not be inflated yet. In that case onCreateOptionsMenu sets
                    // visibility itself from the same isRequestLocationInEeaOrUnknown() check.
                    if (consentMenuItem == null) return;
                    consentMenuItem.setVisible(true);
                } else {
                    if (consentMenuItem == null) return;
                    consentMenuItem.setVisible(false);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    /**
     * Builds a consent form that offers both personalized and non-personalized ads, then starts
     * loading it. The field must be assigned before load(), because onConsentFormLoaded shows the
     * form through that field. If the URL cannot be parsed, the exception is only printed and no
     * form appears.
     */
    private void showConsentForm() {
        URL privacyUrl;
        try {
            privacyUrl = new URL("https://apps.example/privacy-policy.html");
            consentForm = new ConsentForm.Builder(this,
                    privacyUrl)
                    .withListener(consentFormListener)
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
            consentForm.load();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when no character, after lower-casing, is one of a, e, i, o, u or y. The first
     * pattern matches a single consonant letter, so only characters that are not consonants are
     * tested against the vowel pattern. Digits and symbols match neither and are not counted.
     * "Brr" gives true; "Bry" gives false because y counts as a vowel. An empty string gives true.
     * Both patterns are compiled again on every call.
     */
    public boolean hasNoVowels(String value) {
        Pattern notVowels = Pattern.compile("^(?![aeiouy]+)([a-z]+)$");
        Pattern vowels = Pattern.compile("^[aeiouy]+$");
        char[] chars = value.toLowerCase().toCharArray();
        int count = 0;
        for (char c : chars) {
            String character = String.valueOf(c);
            if (!notVowels.matcher(character).matches()) {
                if (vowels.matcher(character).matches()) {
                    count++;
                }
            }
        }
        if (count == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The launch is recorded before showIfNeeded decides on the rating prompt. The consent request
     * runs last, and its callback may arrive before or after the menu is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        name1Field = findViewById(R.id.editFirstName);
        name2Field = findViewById(R.id.editSecondName);
        errorShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_error);
        RatingManager.getInstance(this).recordLaunch();
        RatingManager.showIfNeeded(this);
        requestConsentInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept in a field so that the consent callback can change its visibility later.
        consentMenuItem = menu.findItem(R.id.action_settings);

        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        // The settings item is hidden here unless isRequestLocationInEeaOrUnknown() holds. The
        // consent callback may change its visibility again later.
        if (!consentInformation.isRequestLocationInEeaOrUnknown()) consentMenuItem.setVisible(false);
        return true;
    }

    /**
     * "My ships" opens the saved list and logs the tap. The settings item opens the ad consent
     * switch screen. Any other item is handled by the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_item__my_ships) {
            Intent intent = new Intent(this, PreviousShipsActivity.class);
            startActivity(intent);
            Analytics.getInstance().logEvent(R.string.EVENT_USER__CLICKED__SHIPS_BUTTON);
            return true;
        } else if (id == R.id.action_settings) {

            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty name shakes its field and adds a missing-name message. A one-character name adds
     * the too-short message without the shake. Both names are checked, so up to two messages are
     * joined, and the too-short text can appear twice.
     */
    public void shipCharactersClick(View view) {
        final String name1 = name1Field.getText().toString();
        final String name2 = name2Field.getText().toString();
        final StringBuffer errorBuffer = new StringBuffer();
        if (name1 == null || name1.isEmpty()) {
            name1Field.startAnimation(errorShakeAnimation);
            errorBuffer.append(getString(R.string.error__no__first__name));
        } else if (name1.length() < 2) {
            errorBuffer.append(getString(R.string.error__name__too_short));
        }
        if (name2 == null || name2.isEmpty()) {
            name2Field.startAnimation(errorShakeAnimation);
            errorBuffer.append(getString(R.string.error__no__second__name));
        } else if (name2.length() < 2) {
            errorBuffer.append(getString(R.string.error__name__too_short));
        }
        if (errorBuffer.length() > 0) {
            // Cuts off the last character of the joined messages before they are shown in the
            // toast.
            final String errors = errorBuffer.substring(0, errorBuffer.length() - 1);
            Toast.makeText(this, errors, Toast.LENGTH_SHORT).show();
        } else {
            final Map<String, String> params = new HashMap<>();
            params.put("name1", name1);
            params.put("name2", name2);
            Analytics.getInstance().logEvent(R.string.EVENT_USER__GENERATED__SHIP_NAME, params);

            // Each builder already deduplicates and sorts its own list, but the two lists can
            // share names. After merging, the combined list is deduplicated again and then
            // re-sorted, because the HashSet loses the order.
            final ArrayList<String> primary = buildPrimaryCandidates(name1, name2);
            final ArrayList<String> mixed = buildMixedCandidates(name1, name2);
            primary.addAll(mixed);

            Set<String> hs = new HashSet<>(primary);
            primary.clear();
            primary.addAll(hs);
            // Drop candidates that contain no vowels

            for (String value : new ArrayList<>(primary)) {
                if (hasNoVowels(value)) primary.remove(value);
            }

            Collections.sort(primary, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return lhs.compareToIgnoreCase(rhs);
                }
            });
            // The list goes through ShipNameStore rather than the intent. It is stored before
            // startActivity so the next screen can find it.
            Intent intent = new Intent(this, ShipNamesActivity.class);
            ShipNameStore.store(primary);
            intent.putExtra("k1", name1);
            intent.putExtra("k2", name2);
            startActivity(intent);
        }
    }
}
