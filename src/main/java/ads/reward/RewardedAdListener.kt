/*
 * Turns each MAX rewarded-ad callback into analytics events, most named after the placement
 * currently held in placementFlow. Most handlers do their work in GlobalScope coroutines on
 * Dispatchers.IO, so flow reads and logs run after the callback has returned. Hiding and load
 * failure also change the shared PreferencesStore state: hiding clears the rewardPending flag that
 * IncentiveShowJob sets, and load failure clears both the loading flag and the placement.
 */
package ads.reward

import app.remote.UserRepository
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.lorbetix.step.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.logEvent
import util.showToast
import util.track

class RewardedAdListener(
    private val manager: PreferencesStore,
    private val callbacks: UserRepository
) : MaxRewardedAdListener {
    /**
     * Nothing is logged unless a placement is stored; for example, placement "level" logs
     * "ad_level_incentive_click" and then "ad_incentive_click".
     */
    override fun onAdClicked(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.IO) {
            manager.placementFlow.first().let {
                if (it.isNotEmpty()) {
                    logEvent("ad_$it" + "_incentive_click")
                    logEvent("ad_incentive_click")
                }
            }
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // handleAdDisplayFailed is called here on the callback thread to build the block, but that
        // block runs on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO, block = handleAdDisplayFailed(manager))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The toast is shown synchronously, before the coroutine below starts.
        manager.context.getString(R.string.rewarded_ad_tips_content_3).showToast()
        GlobalScope.launch(Dispatchers.IO) {
            // The impression is recorded in the repository even when no placement is stored.
            callbacks.setImpressed(true)
            manager.placementFlow.first().let {
                if (it.isNotEmpty()) {
                    logEvent("ad_$it" + "_incentive_impress")
                    logEvent("ad_incentive_impress")
                }
            }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.IO) {
            logEvent("ad_${manager.placementFlow.first()}_incentive_close")
        }
        // The reload is requested synchronously, so it may start before the close event above has
        // been logged.
        PreferencesStore.reloadAd(manager)
        // CLOSE is tracked once for each IncentiveShowJob.run, and a second hide without a new run
        // tracks nothing.
        if (manager.rewardPending) {
            track(Game2ClickResult.CLOSE, Unit)
            manager.rewardPending = false
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        GlobalScope.launch(Dispatchers.IO) {
            // Clearing the flag lets the next IncentiveShowJob.run request a reload.
            manager.loadingFlow.update { false }
            manager.placementFlow.first().let {
                if (it.isNotEmpty()) logEvent("ad_$it" + "_incentive_load_failed")
            }
            // The placement is read before it is reset to "", so the failure event still names it.
            manager.placementFlow.update { "" }
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.IO, block = handleAdLoaded(manager))
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.IO) {
            manager.placementFlow.first().let {
                if (it.isNotEmpty()) logEvent("ad_$it" + "_incentive_rewarded_video_completed")
            }
        }
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.IO, block = handleRewardedVideoStarted(manager))
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        GlobalScope.launch(Dispatchers.IO) {
            manager.placementFlow.first().let {
                logEvent("ad_$it" + "_incentive_rewarded")
            }
        }
    }
}
