// Stand-in for AppLovin MAX's MaxRewardedAd (closed SDK): one instance per ad unit; loads at once,
// shows to its end and rewards the user; see FullscreenAdFlow.
package com.applovin.mediation.ads

import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxRewardedAdListener

class MaxRewardedAd private constructor(adUnitId: String) {
    private val flow = FullscreenAdFlow(adUnitId, MaxAdFormat.REWARDED)

    val isReady: Boolean get() = flow.isReady

    fun setListener(listener: MaxRewardedAdListener?) {
        flow.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        flow.revenueListener = listener
    }

    /**
     * The loadsFailForTest switch is not part of MAX, where a load fails only when no network
     * fills it or an error occurs.
     */
    fun loadAd() = if (loadsFailForTest) flow.failLoad() else flow.load()

    fun showAd() = flow.show()

    companion object {
        /** Set by a test's own call only: while true, every load fails as if no network filled it. */
        @JvmStatic
        @androidx.annotation.VisibleForTesting
        var loadsFailForTest = false

        private val instances = HashMap<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, context: Context): MaxRewardedAd =
            synchronized(instances) { instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) } }
    }
}
