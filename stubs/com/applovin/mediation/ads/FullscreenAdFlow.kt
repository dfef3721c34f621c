// Stand-in for the ad serving inside AppLovin MAX (closed SDK): no network, so every load fills at
// once with a served ad and every show plays to its end, reporting to the listeners on the main
// thread in MAX's order (loaded; a moment after the show, displayed, revenue paid, [video started];
// a moment later [completed, reward], hidden).
package com.applovin.mediation.ads

import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The ad a stand-in "network" serves: 0.005 USD per impression (a 5 USD eCPM). */
internal class ServedAd(override val adUnitId: String, override val format: MaxAdFormat) : MaxAd {
    override val revenue = 0.005
    override val networkName = "AppLovin"
}

internal class ServedError(private val message: String) : MaxError {
    override fun toString() = "MaxError(message=$message)"
}

internal object ServedReward : MaxReward

internal val mainHandler = Handler(Looper.getMainLooper())

internal class FullscreenAdFlow(adUnitId: String, format: MaxAdFormat) {
    private val ad = ServedAd(adUnitId, format)
    var listener: MaxAdListener? = null
    var revenueListener: MaxAdRevenueListener? = null

    @Volatile
    var isReady = false
        private set

    fun load() {
        mainHandler.post {
            isReady = true
            listener?.onAdLoaded(ad)
        }
    }

    /** A load that no network fills: the listener hears of the failure. */
    fun failLoad() {
        mainHandler.post {
            isReady = false
            listener?.onAdLoadFailed(ad.adUnitId, ServedError("No fill"))
        }
    }

    fun show() {
        mainHandler.post {
            val listener = listener
            if (!isReady) {
                listener?.onAdDisplayFailed(ad, ServedError("No ad is loaded"))
                return@post
            }
            isReady = false
            // a real ad's screen takes a moment to open, and stays on screen for a while before it ends
            later(OPEN_MILLIS) {
                listener?.onAdDisplayed(ad)
                revenueListener?.onAdRevenuePaid(ad)
                if (listener is MaxRewardedAdListener) listener.onRewardedVideoStarted(ad)
                later(VIDEO_MILLIS) {
                    if (listener is MaxRewardedAdListener) {
                        listener.onRewardedVideoCompleted(ad)
                        listener.onUserRewarded(ad, ServedReward)
                    }
                    // The ad is hidden VIDEO_MILLIS after it is displayed with no user action,
                    // whereas a real MAX ad is hidden only when the user closes it.
                    listener?.onAdHidden(ad)
                }
            }
        }
    }

    /** Runs [block] on the main thread [millis] later, in real time. */
    private fun later(millis: Long, block: () -> Unit) {
        playback.schedule({ mainHandler.post(block) }, millis, TimeUnit.MILLISECONDS)
    }

    companion object {
        /** How long an ad's screen takes to open, in real time (the main looper's clock stands still in tests). */
        const val OPEN_MILLIS = 1000L

        /** How long an ad stays on screen, in real time. */
        const val VIDEO_MILLIS = 500L

        private val playback = Executors.newSingleThreadScheduledExecutor { Thread(it, "ad-playback").apply { isDaemon = true } }
    }
}
