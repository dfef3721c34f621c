/*
 * Drives the daily check-in dialog. On creation it logs a show event, starts the ad helper and
 * sets loading to true, and any AppEvents emission sets loading back to false. Coins are credited
 * at the base amount when the ad helper reports a skip or showing state, or multiplied when
 * Game2Flows emits. Both paths record today's sign-in and post DismissDialog. All state lives in
 * one store, exposed through the container property.
 */
package app.checkin

import ads.reward.Game2Flows
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvevan.AdManager
import app.welvevan.ShowingState
import app.welvevan.SkipState
import app.analytics.Analytics
import app.events.AppEvents
import app.remote.DataRepository
import app.settings2.ScopeOwner
import app.state.StateStore
import app.store.intent
import app.store.postSideEffect
import app.store.reduce
import app.store.stateOf
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.kvstore.coinBalance
import com.lorbetix.step.data.pojo.remoteconfig.DailyTask
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TaskListViewModel(
    remoteConfigHelper: DataRepository,
    private val interstitialAdHelper: AdManager,
    private val walletBizKv: WalletBizKv
) : ViewModel(), ScopeOwner<Game2ClickResult, Any> {
    private val state: StateStore<Game2ClickResult> = stateOf(Game2ClickResult.initial)
    val dailyTask: DailyTask? = remoteConfigHelper.dailyTask

    init {
        Analytics.logEvent("show_dialog_checkin")
        AppEvents.flow
            .onEach { setLoading(false) }
            .launchIn(viewModelScope)
        interstitialAdHelper.startWelveVan()

        viewModelScope.launch { setLoading(true) }
        Game2Flows.flow
            .onEach { game2Earn() }
            .launchIn(viewModelScope)
        interstitialAdHelper.eventChannel
            .onEach {
                // The sign-in reward is credited once the ad was skipped or shown
                when (it) {
                    is SkipState, is ShowingState -> {
                        earn()
                        Analytics.logEvent("exit_dialog_checkin")
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Dismisses the dialog without crediting any coins or recording a sign-in.
     */
    fun onClose() {
        intent { postSideEffect(DismissDialog) }
    }

    private fun setLoading(loading: Boolean) {
        intent {
            reduce { state.copy(loading = loading) }
        }
    }

    private fun earn() {
        // A missing dailyTask credits zero coins, but the sign-in is still recorded.
        val coins = dailyTask?.sign_in_rewarded_coins ?: 0
        walletBizKv.coinBalance += coins
        walletBizKv.doSignIn(today())
        intent { postSideEffect(DismissDialog) }
    }

    private fun game2Earn() {
        // For example, 10 coins with a multiplier of 3 credits 30. A missing multiplier defaults
        // to 1, so only the base amount is credited.
        val coins = (dailyTask?.sign_in_rewarded_coins ?: 0)  *
                (dailyTask?.sign_in_rewarded_multiplier ?: 1)
        walletBizKv.coinBalance += coins
        walletBizKv.doSignIn(today())
        intent { postSideEffect(DismissDialog) }
    }

    /**
     * Returns the same store that the init block and reducers update.
     */
    override val container: StateStore<Game2ClickResult> get() = state
}
