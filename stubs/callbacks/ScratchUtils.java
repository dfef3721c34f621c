// Stand-in for the Unity SCAR adapter's InterstitialAdLoadCallback (R8-merged, int selector): keeps the loaded ad for show().
package callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.scar.InterstitialAdCallbacks;

public final class ScratchUtils extends InterstitialAdLoadCallback {
    private final InterstitialAdCallbacks owner;
    public final int kind;

    public ScratchUtils(InterstitialAdCallbacks owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * A failed load is not overridden, so loadListener never hears of it, whereas the SCAR adapter
     * reports failed loads too.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.loader.setAd(ad);
        ad.setFullScreenContentCallback(owner.showCallback);
        if (owner.loadListener != null) owner.loadListener.onAdLoaded();
    }
}
