// Stand-in for AppLovin MAX's MaxAdView (closed SDK; here MRECs): a plain placeholder view. Each
// loadAd() fills at once and the view shows it: loaded, displayed, revenue paid, on the main thread.
package com.applovin.mediation.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener

class MaxAdView(adUnitId: String, format: MaxAdFormat, context: Context) : FrameLayout(context) {
    private val ad = ServedAd(adUnitId, format)
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private val extraParameters = HashMap<String, String?>()

    /** Whether the view would refresh its ad by itself; the app reloads through loadAd(). */
    var isAutoRefreshing = true
        private set

    init {
        setBackgroundColor(Color.LTGRAY)
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun setExtraParameter(key: String, value: String?) {
        extraParameters[key] = value
    }

    fun loadAd() {
        mainHandler.post {
            listener?.onAdLoaded(ad)
            listener?.onAdDisplayed(ad)
            revenueListener?.onAdRevenuePaid(ad)
        }
    }

    /**
     * Only the flag changes and no refresh is ever scheduled, whereas MAX reloads the ad view on a
     * timer while auto-refresh is on.
     */
    fun startAutoRefresh() {
        isAutoRefreshing = true
    }

    fun stopAutoRefresh() {
        isAutoRefreshing = false
    }
}
