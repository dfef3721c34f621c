// Stand-in for Google Mobile Ads' AdView (not served here): an empty placeholder view whose ad loads at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad server is reachable: the placeholder counts as loaded at once. */
    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdLoaded();
    }
}
