// Stand-in for Google Mobile Ads' AdListener (not served here): banner events, all no-ops by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
