package ship.name.generator.otp.fandom.pairings;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import r1.b_2;
import r1.c_2;

public class ShipApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Ads are initialized once at app start. The callback does nothing, so nothing here waits
        // for initialization to finish.
        MobileAds.b(this, new c_2() {
            @Override
            public void a(b_2 initStatus) {
                //Mobile ad sdk is initialized
            }
        });
    }
}
