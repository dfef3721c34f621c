package ads.reward

import android.content.Context
import app.remote.UserRepository
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorbetix.step.data.kvstore.UserOperateDataKv

/**
 * The rewarded-ad helper (MAX rewarded ad). [show] loads the ad if needed and shows it; each
 * earned reward is reported on [Game2Flows.adFinished].
 */
class PreferencesStore(
    val context: Context,
    val userRepository: UserRepository,
    val userOperateDataKv: UserOperateDataKv,
) {
    private var pendingShow = false

    private val rewardedAd: MaxRewardedAd by lazy {
        MaxRewardedAd.getInstance(REWARDED_AD_UNIT, context).apply {
            setListener(object : MaxRewardedAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    if (pendingShow) {
                        pendingShow = false
                        showAd()
                    }
                }
                override fun onAdDisplayed(ad: MaxAd) = Unit
                override fun onAdHidden(ad: MaxAd) = loadAd()
                override fun onAdClicked(ad: MaxAd) = Unit
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) { pendingShow = false }
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = loadAd()
                override fun onRewardedVideoStarted(ad: MaxAd) = Unit
                override fun onRewardedVideoCompleted(ad: MaxAd) = Unit
                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    Game2Flows.adFinished.tryEmit(Unit)
                }
            })
        }
    }

    /** Loads a rewarded ad ahead of its show. */
    fun preload() {
        if (!rewardedAd.isReady) rewardedAd.loadAd()
    }

    /** Shows the rewarded ad for [source], loading it first when none is ready. */
    fun show(source: String) {
        if (rewardedAd.isReady) {
            rewardedAd.showAd()
        } else {
            pendingShow = true
            rewardedAd.loadAd()
        }
    }

    companion object {
        const val REWARDED_AD_UNIT = "rewarded"
    }

    /** [show] for [placement], under the names the Steps tab's tasks call it. */
    fun markTriggered(placement: String) = show(placement)
    fun markEvent(placement: String) = show(placement)
    fun beginTask(placement: String) = show(placement)
    fun putFlag(placement: String) = show(placement)
}
