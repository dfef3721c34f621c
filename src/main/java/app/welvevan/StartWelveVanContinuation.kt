package app.welvevan

import datetime.toEpochMilli
import kotlinx.coroutines.flow.first
import util.Analytics

internal suspend fun startWelveVanContinuation(owner: AdManager) {
    val time = Analytics.now()
    // A ready ad that was loaded recently enough needs no reload
    owner.interstitialAd?.let {
        if (it.isReady) {
            // Fresh only if loaded within the last 3300 s (55 min).
            val clockTime = time.toEpochMilli() - 3300 * 1000L
            if (clockTime < owner.timeFlow.first()) {
                return
            }
        }
    }
    // Avoids starting a second load while one is in progress.
    if (!owner.loadingFlow.first()) {
        owner.tryLoadInterstitial()
    }
}
