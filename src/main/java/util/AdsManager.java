/*
 * A process-wide singleton that builds banner requests. setNonPersonalized stores the user's ad
 * choice, and each later loadBanner call reads it. A banner that is already loading keeps the
 * choice it was built with.
 */
package util;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the app's banners, asking for non-personalised ads when the user chose them.
 */
public final class AdsManager {
    private static final AdsManager instance = new AdsManager();
    private final List<AdListener> listeners = new ArrayList<>();
    /**
     * False by default, so requests are personalised until set otherwise. As a field of the
     * singleton, the flag lasts for the life of the process, across activities and tests.
     */
    private boolean nonPersonalized;

    public static AdsManager getInstance() {
        return instance;
    }

    public void setNonPersonalized(boolean nonPersonalized) {
        this.nonPersonalized = nonPersonalized;
    }

    public void loadBanner(AdView adView) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (nonPersonalized) {
            Bundle extras = new Bundle();
            // The npa extra on the AdMob adapter's network extras marks the request as
            // non-personalised. Personalised requests add no extras bundle at all, which
            // ConsentTest checks as null.
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adView.loadAd(builder.build());
    }

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }
}
