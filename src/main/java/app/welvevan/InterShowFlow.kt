/*
 * Shows a cached interstitial only if it is ready, was loaded within the last 3300 s and the
 * per-user interval since the last display has passed. Otherwise it runs the callbacks at once and
 * emits SkipState; when there is no usable ad it also starts a load unless one is already running.
 * Both outcomes end by launching a new WelveVanCollector on GlobalScope and storing its job in
 * owner.job, which the next call cancels first.
 */
package app.welvevan

import com.lorbetix.step.InterAdLoadingDialogNode
import com.lorbetix.step.data.pojo.remoteconfig.InterstitialAdIntervalSeconds
import datetime.toEpochMilli
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import app.dialogs.NavNodeWrapper
import app.dialogs.NavigationHost
import util.Analytics

suspend fun interShowFlow(
    owner: AdManager,
    pageName: String? = null,
    onFinish: (() -> Unit)? = null,
    afterFinish: (() -> Unit)? = null,
) {
    // Cancels the previous collector so only one WelveVanCollector is active.
    owner.job?.cancel()
    owner.job = null
    NavigationHost.emitEvent(NavNodeWrapper(InterAdLoadingDialogNode))
    owner.eventChannel.emit(TryToShowingState.INSTANCE)
    // One timestamp serves both the freshness check and the interval check, so both compare
    // against the same moment.
    val time = Analytics.now()
    owner.interstitialAd?.let {
        if (it.isReady) {
            // Same 3300 s freshness window as startWelveVanContinuation (in seconds, as the interval below).
            val compareTime = time.toEpochMilli() - 3300 * 1000L
            // Only a ready ad that was loaded recently enough is shown
            if (compareTime < owner.timeFlow.first()) {
                // The remote value is a JSON string holding separate intervals for organic and
                // other users; for example, for_o_user = 30 means an organic user waits 30 s after
                // the last display.
                val interval = Analytics.getRemoteValue(
                    owner.dispatcher.remoteConfig,
                    "interstitial_ad_action_interval_seconds"
                ).asString().let {
                    // A value that fails to parse, or decodes to null, falls back to
                    // InterstitialAdIntervalSeconds.Default.
                    try {
                        JsonParser.instance.decodeFromString(
                            InterstitialAdIntervalSeconds.serializer().nullable,
                            it,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: InterstitialAdIntervalSeconds.Default
                val second =
                    if (owner.userData.tenjinAttr.isOrganic) {
                        interval.for_o_user
                    } else {
                        interval.for_p_user
                    }
                // Too soon after the previous impression (the interval is in seconds, the times in
                // milliseconds): skip showing
                if (owner.durationFlow.first() + second * 1000L
                    > time.toEpochMilli()
                ) {
                    // Unlike the no-ad path below, this skip starts no load, because a ready and
                    // fresh ad is already held.
                    owner.fetchUserData()
                    onFinish?.invoke()
                    afterFinish?.invoke()
                    owner.eventChannel.emit(SkipState.INSTANCE)
                } else {
                    // Waits one second after the loading dialog event before the ad is shown.
                    delay(1000)
                    pageName?.let {
                        Analytics.logEvent("ad_${pageName}_inter_show")
                        Analytics.logEvent("ad_inter_show")
                        // InterstitialAdListener reads this name to tag its click, impression and
                        // close events, and resets it to empty after the ad is hidden.
                        owner.messageFlow.value = pageName
                    }
                    owner.interstitialAd?.showAd()
                }
                owner.job = GlobalScope.launch(Dispatchers.Default) {
                    WelveVanCollector(owner, onFinish, afterFinish)(this)
                }
                // Returning here keeps the fallback below from running the callbacks and emitting
                // SkipState a second time.
                return
            }
        }
    }
    owner.fetchUserData()
    onFinish?.invoke()
    afterFinish?.invoke()
    owner.eventChannel.emit(SkipState.INSTANCE)
    // loadingFlow guards against starting a second load while one is still in flight.
    if (!owner.loadingFlow.first()) {
        owner.tryLoadInterstitial()
    }
    owner.job = GlobalScope.launch(Dispatchers.Default) {
        WelveVanCollector(owner, onFinish, afterFinish)(this)
    }
}
