package app.ads.max

import android.content.Context
import clock.AdTimestamp
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import listeners.AttachStateListener
import repository.UserRepository

/**
 * Manages the lifecycle of a single MAX native ad view.
 *
 * On creation, loads an ad into [adView] and exposes:
 *  - [adView] — the MaxAdView instance
 *  - [adKeyState] — key used in the impression and click event names (reset to null on pause)
 *  - [adLoadedState] — whether at least one ad finished loading
 *  - [refreshEnabledState] — gating flag for the refresh loop
 *  - [adInfoState] — timestamp of the last impression
 */
open class MaxAdHolder(
    context: Context,
    val placement: AdPlacement,
    splashHelper: UserRepository
) {
    val adKeyState = MutableStateFlow<String?>(null)
    val adLoadedState = MutableStateFlow(false)
    val refreshEnabledState = MutableStateFlow(false)
    val adInfoState = MutableStateFlow<AdTimestamp?>(null)

    val adView: MaxAdView

    init {
        // The listener shares these flows with the holder, so state set in callbacks is visible
        // through the holder's properties.
        val listener = NativeAdListener(
            placement,
            adLoadedState,
            refreshEnabledState,
            adInfoState,
            adKeyState,
            splashHelper
        )

        adView = MaxAdView(
            "YOUR_AD_UNIT_ID",
            MaxAdFormat.MREC,
            context
        ).apply {
            setListener(listener)
            setRevenueListener(listener)
            // The attach listener holds this holder, so attach changes can act on the same flows
            // and view.
            addOnAttachStateChangeListener(AttachStateListener(this@MaxAdHolder, 5))
            // The first load starts during construction, so listener callbacks may fire before the
            // constructor returns.
            loadAd()
        }
    }

    fun pause() {
        // This extra parameter is set before auto-refresh is stopped.
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        adView.stopAutoRefresh()
        // A null key turns off impression and click logging until a key is set again.
        adKeyState.update { null }
    }
}
