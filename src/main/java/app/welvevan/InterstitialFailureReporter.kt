/*
 * Waits for the first message from the ad manager and logs an ad_<message>_inter_display_failed
 * event unless that message is empty.
 */
package app.welvevan

import app.analytics.Analytics
import app.proxy.CoroutineHelper

class InterstitialFailureReporter(
    private val repository: AdManager
) {
    suspend operator fun invoke() {
        val trigger = CoroutineHelper.awaitFirst(repository.messageFlow)

        if (trigger.isNotEmpty()) {
            Analytics.logEvent("ad_${trigger}_inter_display_failed")
        }
    }
}
