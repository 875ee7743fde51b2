/*
 * Plain stand-in for the Google Mobile Ads SDK's banner, which no registry here serves: it takes a
 * request and never shows an ad, so a loaded request stays loading.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only stores the request; no ad is fetched, so isLoading stays true from here on.
        this.request = request;
    }

    public boolean isLoading() {
        return request != null;
    }
}
