/*
 * At process start, initializes the mobile ads SDK with an empty completion callback and opens
 * ShipRepository with the application context.
 */
package ship.name.generator.otp.fandom.pairings;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ships.ShipRepository;

public class ShipApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
                //Mobile ad sdk is initialized
            }
        });
        // Opened here, before any activity is created, so the repository is ready when activities
        // use it.
        ShipRepository.getInstance().open(this);
    }
}
