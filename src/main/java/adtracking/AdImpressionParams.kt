package adtracking

import com.applovin.mediation.MaxAd

/** The parameters the app logs with "Ad_Impression_Revenue" and "ad_impression" (Firebase's ad_impression fields). */
data class AdRevenueParams(
    val adPlatform: String,
    val adSource: String,
    val adFormat: String,
    val adUnitName: String,
    val value: Double,
    val currency: String = "USD",
)

/** The revenue-event parameters of a MAX ad; [kind] was the release build's lambda index (even: Ad_Impression_Revenue, odd: ad_impression). */
fun AdImpressionParams(ad: MaxAd, @Suppress("UNUSED_PARAMETER") kind: Int) =
    AdRevenueParams("appLovin", ad.networkName, ad.format.label, ad.adUnitId, ad.revenue)
