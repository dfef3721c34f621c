/*
 * Drives the AppLovin MAX rewarded ad and serves as its event and revenue listener. showAd records
 * the placement and the reward setting, then either shows a ready ad or sets showWhenLoaded and
 * requests a load, which onAdLoaded completes. The display, click, reward and close callbacks log
 * events per placement. onAdHidden emits on Game2Flows only if onUserRewarded fired during that
 * display and the show allowed rewards, then clears state, signals AppEvents and loads the next
 * ad. Load and display failures clear the same state without a reward.
 */
package ads.reward

import android.content.Context
import app.analytics.AdRevenueTracker
import app.analytics.Analytics
import app.events.AppEvents
import app.remote.UserRepository
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import datetime.toEpochMilli
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

/**
 * The app's rewarded-ad helper (AppLovin MAX rewarded ad): [showAd] shows the ad for a placement,
 * loading it first when none is ready; when the user closes an ad that rewarded him, the reward is
 * emitted on [Game2Flows], where the calling flows credit it.
 */
class PreferencesStore(
    val context: Context,
    private val userRepository: UserRepository,
    @Suppress("unused") private val userOperateDataKv: UserOperateDataKv,
) : MaxRewardedAdListener, MaxAdRevenueListener {

    /** The placement of the ad being shown; empty when none. */
    val placementFlow = MutableStateFlow("")

    /** True while an ad is loading. */
    val loadingFlow = MutableStateFlow(false)

    /** When the last ad was displayed, in epoch milliseconds. */
    val shownAtFlow = MutableStateFlow(0L)

    /** Set when a show starts; cleared once its close was reported or its load failed. */
    @Volatile
    var rewardPending: Boolean = false

    /** A fallback timer of the current show, if any. */
    var delayJob: Job? = null

    /** The MAX rewarded ad, created on first use. */
    var rewardedAd: MaxRewardedAd? = null

    /**
     * Set when showAd finds no ready ad. The next successful load shows the ad and clears the
     * flag, and a failed load clears it without showing.
     */
    @Volatile
    private var showWhenLoaded = false

    @Volatile
    private var rewardEnabled = true

    /**
     * Reset on each display and set by onUserRewarded, so a reward from an earlier ad cannot carry
     * over into the next close.
     */
    @Volatile
    private var rewarded = false

    /** Shows the rewarded ad for [placement]; a reward is emitted only when [rewardEnabled]. */
    fun showAd(placement: String?, rewardEnabled: Boolean = true) {
        // Stored per call, so the latest showAd decides whether its close emits a reward.
        this.rewardEnabled = rewardEnabled
        rewardPending = true
        // A null placement logs nothing and leaves the previous placementFlow value in place.
        placement?.let {
            Analytics.logEvent("ad_${it}_incentive_show")
            Analytics.logEvent("ad_incentive_show")
            placementFlow.value = it
        }
        val ad = rewardedAd()
        if (ad.isReady) {
            ad.showAd()
        } else {
            showWhenLoaded = true
            // Skips a second request while one is running. That load's onAdLoaded will show the ad
            // because showWhenLoaded is now set.
            if (!loadingFlow.value) reloadAd(this)
        }
    }

    /** [showAd] (redeem picture, cash redeem). */
    fun show(source: String) = showAd(source)

    /** [showAd] (game 3). */
    fun recordEvent(placement: String) = showAd(placement)

    /** [showAd] (steps task 1). */
    fun beginTask(placement: String) = showAd(placement)

    /** [showAd] (new user, exchange). */
    fun markTriggered(placement: String) = showAd(placement)

    /** [showAd] (steps task 2). */
    fun markEvent(placement: String) = showAd(placement)

    /** [showAd] (reward bubbles). */
    fun putFlag(placement: String) = showAd(placement)

    /** Loads a rewarded ad ahead of its show. */
    fun preload() {
        // Skips when an ad is already ready or loading, so repeated preloads issue a single
        // request.
        if (!rewardedAd().isReady && !loadingFlow.value) reloadAd(this)
    }

    /**
     * Creates the MAX ad on first use and registers this object as both listeners before caching
     * it. Later calls reuse the same instance.
     */
    private fun rewardedAd(): MaxRewardedAd = rewardedAd
        ?: MaxRewardedAd.getInstance(AD_UNIT_ID, context).also {
            it.setListener(this)
            it.setRevenueListener(this)
            rewardedAd = it
        }

    override fun onAdLoaded(ad: MaxAd) {
        loadingFlow.value = false
        // Shows only for a show that was waiting on this load. A plain preload just leaves the ad
        // ready for the next showAd.
        if (showWhenLoaded) {
            showWhenLoaded = false
            rewardedAd().showAd()
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        loadingFlow.value = false
        showWhenLoaded = false
        rewardPending = false
        // Reads the placement before clearing it, so the failure event can name it.
        val placement = placementFlow.value
        if (placement.isNotEmpty()) Analytics.logEvent("ad_${placement}_incentive_load_failed")
        placementFlow.value = ""
        // Signals the end of the ad flow even though nothing was shown, so waiting screens are
        // released.
        AppEvents.emitAdEnded()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The display time is recorded before anything else, so shownAtFlow reflects every
        // display, whether or not a placement is set.
        shownAtFlow.value = Analytics.now().toEpochMilli()
        rewarded = false
        userRepository.setImpressed(true)
        val placement = placementFlow.value
        if (placement.isNotEmpty()) {
            Analytics.logEvent("ad_${placement}_incentive_impress")
            Analytics.logEvent("ad_incentive_impress")
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Analytics.logEvent("ad_${placementFlow.value}_incentive_show_failed")
        rewardPending = false
        placementFlow.value = ""
        AppEvents.emitAdEnded()
        // Loads a replacement right away, unlike a failed load, which waits for the next showAd or
        // preload.
        reloadAd(this)
    }

    override fun onAdClicked(ad: MaxAd) {
        val placement = placementFlow.value
        if (placement.isNotEmpty()) {
            Analytics.logEvent("ad_${placement}_incentive_click")
            Analytics.logEvent("ad_incentive_click")
        }
    }

    override fun onRewardedVideoStarted(ad: MaxAd) = Unit

    override fun onRewardedVideoCompleted(ad: MaxAd) = Unit

    /**
     * Only marks the reward here. Crediting waits for the close, so an ad the user earned is paid
     * out once he leaves it.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        rewarded = true
        Analytics.logEvent("ad_${placementFlow.value}_incentive_rewarded")
    }

    override fun onAdHidden(ad: MaxAd) {
        Analytics.logEvent("ad_${placementFlow.value}_incentive_close")
        rewardPending = false
        placementFlow.value = ""
        // Emits only when onUserRewarded ran since onAdDisplayed and this show allowed a reward.
        // For example, a video closed before its reward leaves rewarded false, and nothing is
        // credited.
        if (rewarded && rewardEnabled) Game2Flows.emitReward()
        rewarded = false
        AppEvents.emitAdEnded()
        // Starts the next load so that an ad can be ready for the following show.
        reloadAd(this)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        AdRevenueTracker.trackAdRevenue(ad.format.label, ad.revenue, ad.networkName, ad.adUnitId)
        // The Tenjin impression goes through the Koin-held attribution holder, so only once Koin runs.
        if (GlobalContext.getOrNull() != null) AdRevenueTracker.trackAdImpression("incentive", ad)
    }

    companion object {
        const val AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"

        /** showAd with Kotlin defaults (showAd$default): bit 2 of [mask] means the default [rewardEnabled]. */
        @JvmStatic
        fun showAd(helper: PreferencesStore, placement: String?, rewardEnabled: Boolean, mask: Int) =
            helper.showAd(placement, if (mask and 2 != 0) true else rewardEnabled)

        /** [showAd] with Kotlin defaults (game 1). */
        @JvmStatic
        fun 录加载(helper: PreferencesStore, placement: String?, rewardEnabled: Boolean, mask: Int) =
            showAd(helper, placement, rewardEnabled, mask)

        /** Loads a new rewarded ad; [showAd] calls it only when none is loading. */
        @JvmStatic
        fun reloadAd(helper: PreferencesStore) {
            // Sets loadingFlow first so that showAd and preload skip a duplicate request while
            // this one is in flight. onAdLoaded or onAdLoadFailed clears it.
            helper.loadingFlow.value = true
            helper.rewardedAd().loadAd()
        }
    }
}
