// Stand-in for AppLovin MAX's MaxInterstitialAd (closed SDK): loads at once and shows to its end;
// see FullscreenAdFlow.
package com.applovin.mediation.ads

import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener

class MaxInterstitialAd(adUnitId: String, context: Context) {
    private val flow = FullscreenAdFlow(adUnitId, MaxAdFormat.INTERSTITIAL)

    val isReady: Boolean get() = flow.isReady

    fun setListener(listener: MaxAdListener?) {
        flow.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        flow.revenueListener = listener
    }

    fun loadAd() = flow.load()

    fun showAd() = flow.show()
}
