/*
 * Tracks ad revenue and ad impressions. Revenue amounts are added to a value read from an MMKV
 * store named AnalyticsLogEvent and logged as one record once the sum reaches the threshold.
 * Impressions go to a TenjinSDK that is created on first use and kept on the lazily built holder.
 */
package app.analytics

import app.remote.AccountRepository
import android.content.Context
import com.applovin.mediation.MaxAd
import com.tencent.mmkv.MMKV
import com.tenjin.android.TenjinSDK
import dialogs.TenjinHolderInitializer
import events.logEventAdRevenueRecord
import app.jvm.u4ab
import app.proxy.CoroutineHelper

object AdRevenueTracker : u2c5b.u113c {

    override fun getKoin(): u191d.u113c = u4ab.ᑟ()

    val appContext: Context = CoroutineHelper.getAppContext()

    /**
     * Built once on first access; SYNCHRONIZED makes concurrent first callers share one instance,
     * which both attribution loggers also use.
     */
    val tenjinHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        TenjinHolderInitializer(AdRevenueTracker, 20).invoke() as AccountRepository
    }

    val revenueStore: MMKV = u4ab.㱩("AnalyticsLogEvent")

    // Accumulates revenue and only reports once the total reaches 0.01
    fun trackAdRevenue(adFormat: String?, revenue: Double, adNetwork: String?, currency: String?) {
        val total = revenueStore.ཙ() + revenue

        // Example: a stored 0.004 plus 0.007 gives 0.011, which is logged, and then 0.0 goes to
        // revenueStore; 0.004 plus 0.003 gives 0.007, which is passed back instead.
        if (total >= 0.01) {
            logEventAdRevenueRecord("Total_Ads_Revenue_001") {
                putDouble("value", total)
                putString("currency", "USD")
                putString("adNetwork", adNetwork)
                putString("adFormat", adFormat)
            }
            revenueStore.ᆒ(0.0)
        } else {
            revenueStore.ᆒ(total)
        }
    }

    fun trackAdImpression(adUnitId: String?, maxAd: MaxAd) {
        val instance = tenjinHolder
        var sdk = instance.tenjinSdk
        // The SDK is created only when the holder has none, and it is stored on the holder so
        // later impressions reuse it.
        if (sdk == null) {
            sdk = TenjinSDK.getInstance(CoroutineHelper.getAppContext(), "YOUR_TENJIN_API_KEY")
            instance.tenjinSdk = sdk
        }
        sdk?.eventAdImpressionAppLovin(maxAd)
    }
}
