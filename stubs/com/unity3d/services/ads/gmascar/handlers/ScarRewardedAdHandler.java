// Stand-in for Unity Ads' ScarRewardedAdHandler: counts the rewards the user earned.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
    public int rewards;

    public void onUserEarnedReward() {
        rewards++;
    }
}
