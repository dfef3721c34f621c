/*
 * Turns MAX ad view callbacks for one placement into writes on the state flows that MaxAdHolder
 * passes in, so the holder and the refresh routines share one view of the ad. A load sets the
 * loaded flag and pauses the registered holder when its view is detached. A display logs
 * impression events only while a key is set, stamps the time, and enables refresh if the last load
 * was detached. Clicks and paid revenue are passed on to analytics.
 */
package app.ads.max

import androidx.core.view.ViewCompat
import app.analytics.AdRevenueTracker
import clock.AdTimestamp
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import events.AdEventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.UserRepository
import util.AppUtils

/**
 * Unified listener for native ad view lifecycle callbacks.
 */
class NativeAdListener(
    val placement: AdPlacement,
    val adLoadedState: MutableStateFlow<Boolean>,
    val refreshEnabledState: MutableStateFlow<Boolean>,
    val adInfoState: MutableStateFlow<AdTimestamp?>,
    val adKeyState: MutableStateFlow<String?>,
    val splashHelper: UserRepository
) : MaxAdViewAdListener, MaxAdRevenueListener {
    // Whether the holder's view was attached to a window when the last ad loaded
    var adAttached = false

    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {
        splashHelper.markShown(true)

        // On the main thread, if pause has cleared the key the click events are skipped, but
        // markShown has already run.
        GlobalScope.launch(Dispatchers.Main) {
            val adKey = adKeyState.first() ?: return@launch
            AppUtils.logEvent("ad_${adKey}_native_click")
            AppUtils.logEvent("ad_native_click")
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        GlobalScope.launch(Dispatchers.Main) {
            val adKey = adKeyState.first()
            if (adKey != null) {
                AppUtils.logEvent("ad_${adKey}_native_impress")
                AppUtils.logEvent("ad_native_impress")
                adInfoState.update { AppUtils.now() }
            }

            // adAttached reflects the latest onAdLoaded, so a display after a detached load sets
            // the flag that AdRefreshSuspend reads.
            if (!adAttached) {
                refreshEnabledState.update { true }
            }
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }
    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdLoaded(ad: MaxAd) {
        adLoadedState.update { true }

        // If no holder is registered for this placement, adAttached keeps its previous value.
        val adHolder = NativeAdRegistry.holders[placement]
        adHolder?.let {
            // For a detached view, pause stops auto-refresh and clears adKeyState, so displays
            // before reattachment log no impression.
            if (!ViewCompat.isAttachedToWindow(it.adView)) {
                adAttached = false
                it.pause()
            } else {
                adAttached = true
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    /**
     * Each paid impression is logged under two event names and reported to AdRevenueTracker as
     * revenue and as a native impression.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        AppUtils.logEvent("Ad_Impression_Revenue", AdEventParams(ad, 4))
        val label = ad.format.label
        val revenue = ad.revenue
        AdRevenueTracker.trackAdRevenue(
            label,
            revenue,
            ad.networkName,
            ad.adUnitId
        )
        AppUtils.logEvent("ad_impression", AdEventParams(ad, 5))
        AdRevenueTracker.trackAdImpression("native", ad)
    }
}
