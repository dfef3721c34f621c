// Stand-in for the Unity SCAR adapter's OnUserEarnedRewardListener (R8-merged, int selector): reports the reward to the handler.
package listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.scar.RewardedAdCallbacks;

public final class ShowCallbackNode implements OnUserEarnedRewardListener {
    private final RewardedAdCallbacks owner;
    public final int kind;

    public ShowCallbackNode(RewardedAdCallbacks owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        owner.handler.onUserEarnedReward();
    }
}
