/*
 * Reacts to Bigo splash-ad callbacks for the app-open slot held by a BigoSplashLoader. Every
 * outcome is logged. Finishing or skipping runs the optional onFinished hook, drops the held ad
 * and starts a new load unless one is flagged as running. Impressions report bid-derived revenue
 * to analytics, the revenue tracker and Tenjin.
 */
package ads.appopen

import app.analytics.AdRevenueTracker
import com.tenjin.android.TenjinSDK
import common.Analytics
import org.json.JSONObject
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.SplashAdInteractionListener
import app.proxy.CoroutineHelper

class BigoAppOpenListener(
    val appOpenHolder: BigoSplashLoader,
    val onFinished: (() -> Unit)?,
) : SplashAdInteractionListener {

    override fun onAdClicked() {
        Analytics.logEvent("ad_app_open_click_bigo")
        appOpenHolder.callback.setShown(true)
    }

    override fun onAdClosed() {}

    override fun onAdError(p0: AdError) {
        Analytics.logEvent("ad_app_open_error_bigo")
        // An error only clears the ad; unlike finish or skip, no new load is started here.
        appOpenHolder.ad = null
    }

    override fun onAdFinished() {
        onFinished?.invoke()
        Analytics.logEvent("ad_app_open_finish_bigo")
        appOpenHolder.ad = null
        appOpenHolder.run {
            // The flag is set before loadAd, so a second finish or skip arriving meanwhile does
            // not stack another request.
            if (!isLoading) {
                isLoading = true
                loader.loadAd(request)
            }
        }
    }

    override fun onAdImpression() {
        Analytics.logEvent("ad_app_open_impress_bigo")
        // The bid price is per mille; divide to get the revenue of one impression
        val bidPriceUsd = appOpenHolder.ad?.bid?.price?.div(1000) ?: 0.0
        // The same value feeds all three revenue reports, e.g. a bid of 2.5 gives 0.0025; with no
        // ad or bid it is 0.0.
        Analytics.logParamsEvent("Ad_Impression_Revenue", ParamValue(bidPriceUsd, 0))
        AdRevenueTracker.trackAdRevenue(
            adFormat = "APP_OPEN",
            bidPriceUsd,
            "bigo",
            "YOUR_BIGO_SLOT_ID"
        )
        Analytics.logParamsEvent("ad_impression", ParamValue(bidPriceUsd, 1))
        val splashAd = appOpenHolder.ad
        if (splashAd != null) {
            val tracker = AdRevenueTracker.accountRepository
            try {
                val json = JSONObject()
                json.put("revenue", splashAd.bid?.price?.div(1000) ?: 0.0)
                json.put("revenue_precision", "exact")
                json.put("ad_revenue_currency", "USD")
                json.put("country", "RU")
                json.put("format", "APP_OPEN")
                json.put("creative_id", splashAd.creativeId ?: "")
                json.put("style", splashAd.style.ordinal)
                json.put("skippable", splashAd.isSkippable)
                json.put("is_expired", splashAd.isExpired)
                // The Tenjin instance is created on first use and cached on the repository, so
                // later impressions reuse it.
                var sdk = tracker.tenjin
                if (sdk == null) {
                    sdk = TenjinSDK.getInstance(CoroutineHelper.appContext(), "YOUR_TENJIN_API_KEY")
                    tracker.tenjin = sdk
                }
                sdk?.eventAdImpression("bigo", json)
            } catch (e: Exception) {
                // Any Exception from building or sending the payload is caught and passed on here,
                // so it does not leave the callback.
                app.jvm.ua0a.も().㬌(e)
            }
        }
    }

    override fun onAdOpened() {

    }

    override fun onAdSkipped() {
        // Skipping follows the same steps as finishing.
        onFinished?.invoke()
        Analytics.logEvent("ad_app_open_skip_bigo")
        appOpenHolder.ad = null
        appOpenHolder.run {
            if (!isLoading) {
                isLoading = true
                loader.loadAd(request)
            }
        }
    }
}
