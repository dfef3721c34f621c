/*
 * Implements the MAX interstitial and revenue callbacks. Display and load times are written to
 * durationFlow and timeFlow directly in the callback. Analytics logging and state emission run in
 * GlobalScope coroutines on Dispatchers.IO, since reading messageFlow and emitting events both
 * suspend. After an ad is hidden, the listener emits HiddenState, clears the page name and
 * requests the next interstitial.
 */
package app.welvevan

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import adtracking.AdImpressionParams
import datetime.toEpochMilli
import app.analytics.AdRevenueTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import util.Analytics

/**
 * Reacts to interstitial callbacks by updating the AdManager flows that interShowFlow and
 * startWelveVanContinuation read. messageFlow holds the page name set before showing; empty means
 * none was given.
 */
class InterstitialAdListener(private val state: AdManager) :
    MaxAdListener, MaxAdRevenueListener {

    override fun onAdClicked(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.IO) {
            val pageName = state.messageFlow.first()
            if (pageName.isNotEmpty()) {
                Analytics.logEvent("ad_${pageName}_inter_click")
                Analytics.logEvent("ad_inter_click")
            }
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val time = Analytics.now()
        // Set synchronously, so isShowingAd is already true when this callback returns, before any
        // launched work runs.
        state.scope.isShowingAd = true
        // interShowFlow adds the per-user interval to this time. For example, an ad displayed at t
        // with a 30 s interval causes shows to be skipped until t + 30000 ms.
        state.durationFlow.value = time.toEpochMilli()
        GlobalScope.launch(Dispatchers.IO) {
            state.messageFlow.first().let { pageName ->
                if (pageName.isNotEmpty()) {
                    Analytics.logEvent("ad_${pageName}_inter_impress")
                    Analytics.logEvent("ad_inter_impress")
                }
                state.eventChannel.emit(ShowingState.INSTANCE)
            }
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        GlobalScope.launch(Dispatchers.IO) {
            InterstitialFailureReporter(state)()
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.IO) {
            // HiddenState is emitted before the page name is read, logged and cleared.
            state.eventChannel.emit(HiddenState.INSTANCE)
            state.messageFlow.first().also { pageName ->
                if (pageName.isNotEmpty()) {
                    Analytics.logEvent("ad_${pageName}_inter_close")
                }
                state.messageFlow.value = ""
                // Preloads the next ad so a later interShowFlow call can find one ready.
                state.tryLoadInterstitial()
            }
        }
    }

    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val pageName = state.messageFlow.first()
            if (pageName.isNotEmpty()) {
                Analytics.logEvent("ad_${pageName}_inter_load_failed")
            }
            state.messageFlow.value = ""
            // Clearing loadingFlow lets the next interShowFlow or startWelveVanContinuation call
            // start a new load; no retry is issued here.
            state.loadingFlow.value = false
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        val time = Analytics.now()
        // Marks loading as finished so the guards in interShowFlow and startWelveVanContinuation
        // allow a future load.
        state.loadingFlow.value = false
        // Load time checked against the 3300 s window: an ad is usable for 55 minutes after it loaded.
        state.timeFlow.value = time.toEpochMilli()
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Each paid impression is reported to both Analytics and AdRevenueTracker, once as revenue
        // and once as an impression.
        Analytics.logEventWithParams("Ad_Impression_Revenue", AdImpressionParams(ad, 2))
        AdRevenueTracker.trackAdRevenue(
            ad.format.label,
            ad.revenue,
            ad.networkName,
            ad.adUnitId
        )
        Analytics.logEventWithParams("ad_impression", AdImpressionParams(ad, 3))
        AdRevenueTracker.trackAdImpression(
            "inter",
            ad
        )
    }
}
