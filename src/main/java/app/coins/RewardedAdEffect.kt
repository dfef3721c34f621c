/*
 * Reacts to rewarded-ad events as a suspend function. A reward is granted once per shared flag,
 * and a show request calls onDismissed before showing a ready ad.
 */
package app.coins

import androidx.compose.runtime.MutableState
import app.ads.AdFailed
import app.ads.AdIdle
import app.ads.AdRewarded
import app.ads.AdShowRequested
import app.ads.RewardedAdEvent
import app.ads.RewardedAdManager
import app.events.sendEvent

class RewardedAdEffect(private val enabled:Boolean, val onRewarded:()->Unit, private val onDismissed: () -> Unit,private val adHolder: RewardedAdManager, private val rewardedFlag: MutableState<Boolean>): suspend (RewardedAdEvent) -> Unit {
    override suspend fun invoke(event: RewardedAdEvent) {
        when(event){
            is AdFailed-> Unit
            AdIdle-> Unit
            AdRewarded ->{
                // rewardedFlag is shared state, so later AdRewarded events do nothing until its
                // owner resets it to false.
                if (enabled && rewardedFlag.value.not()){
                    sendEvent(rewardEvents, Unit)
                    rewardedFlag.value=true
                    onRewarded()
                }
            }
            AdShowRequested ->{
                if (enabled){
                    onDismissed()
                    // The ad is shown only if one is loaded and ready; otherwise nothing is shown.
                    adHolder.rewardedAd?.takeIf { it.isReady }?.showAd()
                }
            }
            else -> Unit
        }
    }
}
