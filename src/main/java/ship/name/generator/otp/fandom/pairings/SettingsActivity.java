/*
 * Settings screen with one switch for personalized ads. The switch starts on only when the stored
 * consent status is PERSONALIZED, so both UNKNOWN and NON_PERSONALIZED show it off. Each toggle
 * writes the matching status to ConsentInformation and the opposite value to AdsManager's
 * non-personalized flag.
 */
package ship.name.generator.otp.fandom.pairings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import util.AdsManager;

public class SettingsActivity extends AppCompatActivity {
    private Switch personalizedSwitch;

    /**
     * Checked maps to PERSONALIZED with non-personalized off; unchecked maps to NON_PERSONALIZED
     * with non-personalized on.
     */
    private void updateConsent(CompoundButton compoundButton, boolean isChecked) {
        ConsentStatus consentStatus = isChecked ? ConsentStatus.PERSONALIZED :
                ConsentStatus.NON_PERSONALIZED;
        ConsentInformation.getInstance(getApplicationContext())
                .setConsentStatus(consentStatus);
        AdsManager.getInstance().setNonPersonalized(!isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.action_bar__title__settings);
        boolean isPersonalized = false;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        personalizedSwitch = findViewById(R.id.personalised_ads_switch);
        if (ConsentInformation.getInstance(getApplicationContext())
                .getConsentStatus() == ConsentStatus.PERSONALIZED) {
            isPersonalized = true;
        }
        // The initial state is set before the listener is attached, so opening the screen does not
        // write consent.
        personalizedSwitch.setChecked(isPersonalized);
        personalizedSwitch.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) ->
                updateConsent(compoundButton, isChecked)
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen; the item still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
