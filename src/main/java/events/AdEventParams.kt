package events

import adtracking.AdImpressionParams
import com.applovin.mediation.MaxAd

/** The revenue-event parameters of a MAX ad (see adtracking.AdImpressionParams). */
fun AdEventParams(ad: MaxAd, kind: Int) = AdImpressionParams(ad, kind)
