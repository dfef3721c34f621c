/*
 * Translates AppLovin MAX app-open callbacks into updates of the shared AdShowState and into
 * analytics. A successful load clears the loading flag and stamps pendingTimestamp with the
 * current time, which appOpenShowCoroutine compares against its 3300 ms window; a failed load only
 * clears the flag. Display failure and hiding both log latency from loadStartTime and post a fresh
 * CloseSplashEvent, and hiding also resets the owner first. Paid revenue goes to analytics twice
 * and to the revenue tracker.
 */
package ads.appopen

import app.remote.UserRepository
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import app.analytics.AdRevenueTracker
import common.Analytics
import datetime.toEpochMilli
import events.AdEvent
import kotlinx.coroutines.flow.update

class MaxAppOpenListener(
    val owner: AdShowState,
    val shownCallback: UserRepository,
) : MaxAdListener, MaxAdRevenueListener {

    override fun onAdLoaded(ad: MaxAd) {
        owner.isLoading.update { false }
        Analytics.logState(stage = AdStage.APP_OPEN, event = AdEvent.LOADED)
        owner.pendingTimestamp.update { Analytics.now().toEpochMilli() }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        error.toString()
        Analytics.logEvent("ad_app_open_load_failed")
        owner.isLoading.update { false }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Analytics.logEvent("ad_app_open_display_failed")
        Analytics.logLatency(from = owner.loadStartTime, outcome = AdOutcome.FAILED)
        // A new event is created each time, so the value differs even if a close was posted
        // before.
        owner.closeSplash.value = CloseSplashEvent()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        shownCallback.setShown(isShown = true)
        Analytics.logEvent("ad_app_open_impress")
    }

    override fun onAdHidden(ad: MaxAd) {
        Analytics.logEvent("ad_app_open_close")
        Analytics.logLatency(from = owner.loadStartTime, outcome = AdOutcome.CLOSED)
        owner.reset()
        owner.closeSplash.value = CloseSplashEvent()
    }

    override fun onAdClicked(ad: MaxAd) {
        Analytics.logEvent("ad_app_open_click")
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        Analytics.logParamsEvent("Ad_Impression_Revenue", MaxRevenueParam(ad, 0))
        AdRevenueTracker.trackAdRevenue(
            adFormat = ad.format.label,
            ad.revenue,
            ad.networkName,
            ad.adUnitId
        )
        Analytics.logParamsEvent("ad_impression", MaxRevenueParam(ad, 1))
        AdRevenueTracker.trackAdImpression("appOpen", ad)
    }
}
