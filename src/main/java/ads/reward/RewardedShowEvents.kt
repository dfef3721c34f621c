/*
 * Declares the markers used in rewarded-ad tracking and builds the suspend blocks that listener
 * callbacks launch. Each builder captures a PreferencesStore. When run, the block reads or updates
 * its placement, loading and timestamp flows, and after a failed display it requests a new ad
 * through the shared reload.
 */
package ads.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import util.logEvent
import util.now

/** The rewarded-ad events that [IncentiveShowJob] and [RewardedAdListener] post with util.track. */
enum class Game2ClickResult { SHOW, CLOSE }

/** A show started; the reward is granted only when [rewardEnabled]. */
data class AdShowState(val rewardEnabled: Boolean)

/** A show found an ad loaded moments ago, so it shows that one. */
enum class Game2Result { DEFAULT }

/** A show's 20 s wait for a load ran out. */
enum class Game2Reward { DEFAULT }

/** onAdDisplayFailed's work: logs the failed show for the placement, clears it and loads a new ad. */
fun handleAdDisplayFailed(manager: PreferencesStore): suspend CoroutineScope.() -> Unit = {
    logEvent("ad_${manager.placementFlow.first()}_incentive_show_failed")
    manager.placementFlow.update { "" }
    PreferencesStore.reloadAd(manager)
}

/** onAdLoaded's work: clears the loading flag and records when the ad was loaded. */
fun handleAdLoaded(manager: PreferencesStore): suspend CoroutineScope.() -> Unit = {
    manager.loadingFlow.update { false }
    manager.shownAtFlow.update { now().toEpochMilli() }
}

/** onRewardedVideoStarted's work: logs the start for the placement, if one is set. */
fun handleRewardedVideoStarted(manager: PreferencesStore): suspend CoroutineScope.() -> Unit = {
    manager.placementFlow.first().let {
        // first returns the state flow's current value at once, so the block never waits. An empty
        // placement logs nothing.
        if (it.isNotEmpty()) logEvent("ad_$it" + "_incentive_rewarded_video_started")
    }
}

/** MAX's Java `isReady()`, which the stand-in declares as a property. */
internal fun com.applovin.mediation.ads.MaxRewardedAd.isReady(): Boolean = isReady
