package events

import adtracking.AdImpressionParams
import com.applovin.mediation.MaxAd

/** The revenue-event parameters of a MAX ad (see adtracking.AdImpressionParams). */
fun AdEventParams(ad: MaxAd, kind: Int) = AdImpressionParams(ad, kind)

/** What happened to an ad, for [common.Analytics.logState]. */
enum class AdEvent { LOADED, EXPIRED }
