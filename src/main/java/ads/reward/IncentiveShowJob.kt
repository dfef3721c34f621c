/*
 * Starts showing a rewarded ad by setting the shared PreferencesStore state, tracking a show event
 * and publishing the placement to placementFlow. If a ready ad was recorded recently, it tracks a
 * default result after one second. Otherwise it requests a reload when none is loading and
 * schedules a 20-second timeout.
 */
package ads.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import util.logEvent
import util.now
import util.track

class IncentiveShowJob(
    private val manager: PreferencesStore,
    private val rewardEnabled: Boolean,
    private val placement: String?
) {
    suspend fun run(scope: CoroutineScope) {
        manager.rewardPending = true
        track(Game2ClickResult.SHOW, AdShowState(rewardEnabled))
        placement?.let { placement ->
            logEvent("ad_$placement" + "_incentive_show")
            logEvent("ad_incentive_show")
            manager.placementFlow.emit(placement)
        }
        val now = now()
        manager.rewardedAd?.isReady()
        // A ready ad whose recorded time lies within the last 2700 ms is not reloaded
        if (manager.rewardedAd?.isReady() == true &&
            now.toEpochMilli() - 2700 < manager.shownAtFlow.first()
        ) {
            // Returning here leaves manager.delayJob untouched, so a timeout scheduled by an
            // earlier run keeps running.
            delay(1000)
            track(Game2ClickResult.SHOW, Game2Result.DEFAULT)
            return
        }
        // A reload is requested only while loadingFlow's current value is false.
        if (!manager.loadingFlow.first()) {
            PreferencesStore.reloadAd(manager)
        }
        // Cancelling the previous job first keeps at most one timeout from this method pending.
        manager.delayJob?.cancel()
        manager.delayJob = null
        manager.delayJob = scope.launch {
            delay(20000)
            track(Game2ClickResult.SHOW, Game2Reward.DEFAULT)
        }
    }
}
