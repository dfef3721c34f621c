/*
 * Suspending gate for an app-open show: it returns early for a ready ad with a recent pending
 * timestamp, otherwise it launches Game2ClickResult on the owner.
 */
package ads.appopen

import common.Analytics
import datetime.toEpochMilli
import events.AdEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.appOpenShowCoroutine(owner: AdShowState) {
    val clock = Analytics.now()
    owner.ad?.let { ad ->
        if (ad.isReady) {
            val deadline = clock.toEpochMilli() - 3300
            val age = owner.pendingTimestamp.first()
            // A ready ad loaded within the last 3.3 s: log it and stop here
            if (deadline < age) {
                Analytics.logState(stage = AdStage.APP_OPEN, event = AdEvent.EXPIRED)
                return@appOpenShowCoroutine
            }
        }
    }
    // The owner is reset before the launch only when isLoading currently reads false; otherwise
    // reset is skipped.
    if (!owner.isLoading.first()) owner.reset()
    launch(block = Game2ClickResult(owner))
}
