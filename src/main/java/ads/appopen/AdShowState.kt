/*
 * Holds the AppLovin MAX app-open ad and its status as state flows that a listener and the splash
 * share. load sets the loading flag and start time before asking MAX for an ad, and reset clears
 * both flows. showOnColdStart starts the load, polls until the ad is ready or the window ends,
 * then shows it and suspends until closeSplash carries a new event. The listener built at
 * construction receives this holder so it can write those flows back.
 */
package ads.appopen

import adtracking.AdImpressionParams
import android.content.Context
import app.remote.UserRepository
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import common.Analytics
import datetime.toEpochMilli
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

/** The MAX app-open ad (the app's AppOpenAdManager): the ad, whether it is loading, and when it loaded. */
class AdShowState(context: Context, userRepository: UserRepository, adUnitId: String = "YOUR_APP_OPEN_AD_UNIT_ID") {
    val isLoading = MutableStateFlow(false)
    /** When the held ad finished loading (epoch ms); 0 while none has. */
    val pendingTimestamp = MutableStateFlow(0L)
    /** When the current load started (epoch ms), for the latency events. */
    var loadStartTime = 0L
    /** A new event each time a shown ad closes (or fails to show): the splash it was shown from goes on. */
    val closeSplash = MutableStateFlow(CloseSplashEvent())

    /**
     * A single listener object receives both the ad events and the revenue events, and it is
     * handed this holder.
     */
    val ad: MaxAppOpenAd? = MaxAppOpenAd(adUnitId, context).apply {
        val listener = MaxAppOpenListener(this@AdShowState, userRepository)
        setListener(listener)
        setRevenueListener(listener)
    }

    /** Forgets the held ad's load time and any load in flight. */
    fun reset() {
        pendingTimestamp.value = 0L
        isLoading.value = false
    }

    /** Starts a load of the app-open ad. */
    fun load() {
        isLoading.value = true
        loadStartTime = Analytics.now().toEpochMilli()
        ad?.loadAd()
    }

    /**
     * On a cold start (the splash): loads an app-open ad ([appOpenShowCoroutine]), waits at most
     * [window] for it to be ready and shows it; true once it was shown and has closed. Past the
     * window the app goes on without it.
     */
    suspend fun showOnColdStart(window: Duration): Boolean {
        val ad = ad ?: return false
        // coroutineScope suspends until everything started inside it has completed, so polling
        // begins only after that start-up work.
        coroutineScope { appOpenShowCoroutine(this@AdShowState) }
        // Polls readiness every 50 ms. On timeout withTimeoutOrNull yields null, which maps to
        // false. For example, a 3 s window allows about 60 checks.
        val ready = withTimeoutOrNull(window) {
            while (!ad.isReady) delay(50)
            true
        } ?: false
        if (ready) {
            // Captures the close event current before the show. The wait below then resumes only
            // on an event emitted afterwards, whereas first on the old value would return at once.
            val shown = closeSplash.value
            Analytics.logEvent("ad_app_open_show")
            ad.showAd()
            closeSplash.first { it != shown }
        }
        return ready
    }
}

/** The load a preload launches after [AdShowState.reset]. */
class Game2ClickResult(private val owner: AdShowState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.load()
}

enum class AdStage { APP_OPEN }

enum class AdOutcome { FAILED, CLOSED }

/** The revenue-event parameters of a MAX app-open ad (see adtracking.AdImpressionParams). */
fun MaxRevenueParam(ad: MaxAd, kind: Int) = AdImpressionParams(ad, kind)
