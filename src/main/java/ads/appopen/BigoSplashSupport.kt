/*
 * Loads and shows a Bigo splash ad kept on a BigoSplashLoader, reading and writing its ad,
 * isLoading and loadStartTime fields. load requests an ad unless one is in flight. The load
 * listener stores the result or clears it, and ends the pending flag either way. show attaches an
 * interaction listener and renders into a container, starting a load when nothing is held.
 * showOnColdStart combines these for the splash within a time window.
 */
package ads.appopen

import android.view.ViewGroup
import adtracking.AdRevenueParams
import app.analytics.AdRevenueTracker
import app.remote.AccountRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tenjin.android.TenjinSDK
import common.Analytics
import datetime.toEpochMilli
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.SplashAd
import kotlin.time.Duration

/** The Bigo splash's load listener: keeps the loaded ad on its [holder] and ends the pending load. */
class BigoAdLoadListener(private val holder: BigoSplashLoader) : AdLoadListener<SplashAd> {
    override fun onAdLoaded(ad: SplashAd) {
        holder.ad = ad
        holder.isLoading = false
    }

    /**
     * A failed load drops any previously held ad, so show will start a fresh load.
     */
    override fun onError(error: AdError) {
        holder.ad = null
        holder.isLoading = false
    }
}

/** Starts a load of the Bigo splash ad unless one is pending. */
fun BigoSplashLoader.load() {
    // Ignores calls while a load is pending. The listener clears the flag on success and on error
    // alike, so the next call can retry.
    if (isLoading) return
    isLoading = true
    loadStartTime = Analytics.now().toEpochMilli()
    loader.loadAd(request)
}

/**
 * Shows the held Bigo splash ad in [container]; [onFinished] runs when it is finished or skipped.
 * False when no ad is held (a load is started then).
 */
fun BigoSplashLoader.show(container: ViewGroup, onFinished: (() -> Unit)?): Boolean {
    // With no ad held, starts a load and returns false so the caller can go on without the ad. A
    // later call may find the ad loaded.
    val splashAd = ad ?: return false.also { load() }
    splashAd.setAdInteractionListener(BigoAppOpenListener(this, onFinished))
    splashAd.showInAdContainer(container)
    return true
}

/**
 * On a cold start (the splash of RU users): waits at most [window] for the Bigo splash ad and shows
 * it in [container]; true once it was shown and has finished or been skipped, false when it was
 * not there in time or failed to show (its error clears it without finishing it).
 */
suspend fun BigoSplashLoader.showOnColdStart(container: ViewGroup, window: Duration): Boolean {
    if (ad == null) load()
    // Polls every 50 ms for the listener to store an ad. On timeout withTimeoutOrNull yields null
    // and the function returns false.
    withTimeoutOrNull(window) { while (ad == null) delay(50) } ?: return false
    val shown = ad
    val finished = CompletableDeferred<Unit>()
    show(container) { finished.complete(Unit) }
    // Keeps waiting while the shown ad is still the held one. If an error clears or replaces it,
    // the loop ends with finished incomplete and the result is false.
    while (!finished.isCompleted && ad === shown) delay(50)
    return finished.isCompleted
}

/** The revenue-event parameters of a Bigo app-open impression ([kind]: 0 Ad_Impression_Revenue, 1 ad_impression). */
fun ParamValue(bidPriceUsd: Double, @Suppress("UNUSED_PARAMETER") kind: Int) =
    AdRevenueParams("bigo", "bigo", "APP_OPEN", "YOUR_BIGO_SLOT_ID", bidPriceUsd)

/** The Tenjin attribution holder ([AdRevenueTracker.tenjinHolder]). */
val AdRevenueTracker.accountRepository: AccountRepository get() = tenjinHolder

/** The holder's Tenjin SDK ([AccountRepository.tenjinSdk]). */
var AccountRepository.tenjin: TenjinSDK?
    get() = tenjinSdk
    set(value) { tenjinSdk = value }

/** FirebaseCrashlytics.recordException. */
fun FirebaseCrashlytics.㬌(throwable: Throwable) = recordException(throwable)
