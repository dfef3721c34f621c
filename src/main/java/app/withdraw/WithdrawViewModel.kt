package app.withdraw

import ads.reward.Game2Flows
import ads.reward.PreferencesStore
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Emits each time the rewarded-ad loader's watch of a load ends ([trackTask]). */
val withdrawAnalytics: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

/**
 * The rewarded-ad loader (app.coins.RewardNavigation): follows the load of the rewarded ad that
 * [rewardedAdHelper] has under way and its reward. One per loader (a Koin factory).
 */
class WithdrawViewModel(private val rewardedAdHelper: PreferencesStore) {

    private val loadedState = MutableStateFlow(false)
    private val rewardedState = MutableStateFlow(false)

    /** Whether the ad loaded (and is shown or about to be). */
    val loaded: StateFlow<Boolean> = loadedState.asStateFlow()

    /** Whether the user earned the ad's reward (the congratulations are shown). */
    val rewarded: StateFlow<Boolean> = rewardedState.asStateFlow()

    /**
     * Waits for the load under way to end and for the reward. A load that ends with no ad ready,
     * none on screen ([PreferencesStore.rewardPending]) and none shown since failed: [onError].
     * The reward: the congratulations when [isCongratulationsVisible], else [navUp]. [handled] is
     * set by whichever outcome comes first, and an outcome does nothing once it is set.
     */
    suspend fun observeRewardResult(
        isCongratulationsVisible: Boolean,
        onError: () -> Unit,
        navUp: () -> Unit,
        handled: MutableState<Boolean>,
    ) = coroutineScope {
        launch {
            Game2Flows.flow.collect {
                if (isCongratulationsVisible) rewardedState.value = true
                else if (!handled.value) {
                    handled.value = true
                    navUp()
                }
            }
        }
        val shownAt = rewardedAdHelper.shownAtFlow.value
        rewardedAdHelper.loadingFlow.first { !it }
        if (rewardedAdHelper.rewardedAd?.isReady == true || rewardedAdHelper.rewardPending || rewardedAdHelper.shownAtFlow.value != shownAt) {
            loadedState.value = true
        } else if (!handled.value) {
            handled.value = true
            onError()
        }
    }
}
