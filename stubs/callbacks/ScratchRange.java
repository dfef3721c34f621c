// Stand-in for the Unity SCAR adapter's RewardedAdLoadCallback (R8-merged, int selector): keeps the loaded ad for show().
package callbacks;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.scar.RewardedAdCallbacks;

public final class ScratchRange extends RewardedAdLoadCallback {
    private final RewardedAdCallbacks owner;
    public final int kind;

    public ScratchRange(RewardedAdCallbacks owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * A failed load is not overridden, so loadListener never hears of it, whereas the SCAR adapter
     * reports failed loads too.
     */
    @Override
    public void onAdLoaded(RewardedAd ad) {
        owner.loader.setAd(ad);
        ad.setFullScreenContentCallback(owner.fullScreenCallback);
        if (owner.loadListener != null) owner.loadListener.onAdLoaded();
    }
}
