package app.welvevan

import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The block AdManager.launchAd launches: runs [interShowFlow] for the page. */
class LaunchAdBlock(
    private val owner: AdManager,
    private val pageName: String?,
    private val onFinish: (() -> Unit)?,
    private val afterFinish: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = interShowFlow(owner, pageName, onFinish, afterFinish)
}

/** The block AdManager.startWelveVan launches: preloads an interstitial (see [startWelveVanContinuation]). */
class StartWelveVanContinuation(
    private val owner: AdManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startWelveVanContinuation(owner)
}

/** AdManager.launchAd with Kotlin defaults: shows an interstitial for [tag] if one may show now. */
fun AdManager.launchAd(tag: String? = null, onFinish: (() -> Unit)? = null, afterFinish: (() -> Unit)? = null) =
    AdManager.launchAd(this, tag, onFinish, afterFinish, 0)

/** AdManager.fetchUserData for Kotlin callers: asks the navigator to close the inter-ad loading dialog. */
suspend fun AdManager.fetchUserData() {
    suspendCoroutineUninterceptedOrReturn<Unit> { AdManager.fetchUserData(this, it) }
}

/**
 * What the AppLovin SDK-init callback does for interstitials: creates the MAX interstitial with
 * [AdManager.adListener] for its callbacks and revenue.
 */
fun AdManager.createInterstitialAd(context: Context, adUnitId: String = "YOUR_INTER_AD_UNIT_ID") {
    interstitialAd = MaxInterstitialAd(adUnitId, context).apply {
        setListener(adListener)
        setRevenueListener(adListener)
    }
}
