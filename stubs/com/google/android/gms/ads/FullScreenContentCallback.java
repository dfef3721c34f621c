// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): full-screen ad events, no-ops by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
