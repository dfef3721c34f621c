// Stand-in for Bigo Ads' splash ad (sg.bigo.ads.api: SplashAdRequest, SplashAdLoader, SplashAd,
// AdLoadListener, SplashAdInteractionListener, AdBid; closed SDK). No network: a load fills at once
// (once BigoAdSdk.initialize has run) and a show plays to its end with a plain placeholder view.
package sg.bigo.ads.api

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import sg.bigo.ads.BigoAdSdk

private val mainHandler = Handler(Looper.getMainLooper())

class SplashAdRequest private constructor(val slotId: String?, val appLogo: Int, val appName: String?) {
    class Builder {
        private var slotId: String? = null
        private var appLogo = 0
        private var appName: String? = null

        fun withSlotId(slotId: String) = apply { this.slotId = slotId }
        fun withAppLogo(resId: Int) = apply { appLogo = resId }
        fun withAppName(name: String) = apply { appName = name }
        fun build() = SplashAdRequest(slotId, appLogo, appName)
    }
}

interface AdLoadListener<T> {
    fun onAdLoaded(ad: T)
    fun onError(error: AdError)
}

class SplashAdLoader private constructor(private val listener: AdLoadListener<SplashAd>?) {
    fun loadAd(request: SplashAdRequest) {
        mainHandler.post {
            if (BigoAdSdk.config == null) {
                listener?.onError(AdError(1000, "Bigo Ads SDK is not initialized"))
            } else {
                listener?.onAdLoaded(SplashAd(request))
            }
        }
    }

    class Builder {
        private var listener: AdLoadListener<SplashAd>? = null

        fun withAdLoadListener(listener: AdLoadListener<SplashAd>) = apply { this.listener = listener }
        fun build() = SplashAdLoader(listener)
    }
}

/** The winning bid; [price] is USD per thousand impressions. */
class AdBid internal constructor(val price: Double)

interface SplashAdInteractionListener {
    fun onAdOpened()
    fun onAdImpression()
    fun onAdClicked()
    fun onAdSkipped()
    fun onAdFinished()
    fun onAdClosed()
    fun onAdError(error: AdError)
}

class SplashAd internal constructor(private val request: SplashAdRequest) {
    private val loadedAt = System.currentTimeMillis()
    private var listener: SplashAdInteractionListener? = null

    /** Served at a 5 USD eCPM. */
    val bid: AdBid? = AdBid(5.0)
    val creativeId: String? = request.slotId
    val style = Style.FULL_SCREEN
    val isSkippable = true

    /** A served splash ad is good for an hour. */
    val isExpired: Boolean get() = System.currentTimeMillis() - loadedAt > 60 * 60 * 1000L

    enum class Style { FULL_SCREEN }

    fun setAdInteractionListener(listener: SplashAdInteractionListener?) {
        this.listener = listener
    }

    /** Puts a placeholder in [container] and plays the ad to its end: opened, impression, finished. */
    fun showInAdContainer(container: ViewGroup) {
        mainHandler.post {
            val listener = listener
            if (isExpired) {
                listener?.onAdError(AdError(1001, "The ad has expired"))
                return@post
            }
            container.addView(TextView(container.context).apply {
                text = request.appName ?: "Ad"
                gravity = Gravity.CENTER
                setBackgroundColor(Color.LTGRAY)
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            listener?.onAdOpened()
            listener?.onAdImpression()
            listener?.onAdFinished()
        }
    }
}
