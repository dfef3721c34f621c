// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here).
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
