// Stand-in for AppLovin MAX's ad model (com.applovin.mediation.MaxAd, MaxAdFormat, MaxError,
// MaxReward; closed SDK): the members the app reads from a served ad.
package com.applovin.mediation

interface MaxAd {
    val format: MaxAdFormat
    /** Revenue of this impression in USD. */
    val revenue: Double
    val networkName: String
    val adUnitId: String
}

class MaxAdFormat private constructor(val label: String) {
    override fun toString() = label

    companion object {
        @JvmField val INTERSTITIAL = MaxAdFormat("INTER")
        @JvmField val REWARDED = MaxAdFormat("REWARDED")
        @JvmField val APP_OPEN = MaxAdFormat("APPOPEN")
        @JvmField val MREC = MaxAdFormat("MREC")
    }
}

/**
 * Has no members, whereas MAX's MaxError gives a code and a message.
 */
interface MaxError

interface MaxReward
