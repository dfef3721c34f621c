/*
 * Backs the exit dialog's ad-gated coin reward: it starts an interstitial load, then collects
 * three flows in viewModelScope. A dispatcher emission clears the loading flag in the container
 * state. A game2Flow emission credits the daily task's coins times its multiplier. A SkipState or
 * ShowingState ad event credits the plain coin amount and logs an event. Both reward paths then
 * pass DismissEffect to u4ab. onClose only requests the ad, so any reward arrives later through
 * the event channel.
 */
package exitdialog

import app.welvevan.AdManager
import app.welvevan.launchAd
import app.welvevan.ShowingState
import app.welvevan.SkipState
import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coins.dispatcher
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.pojo.remoteconfig.DailyTask
import app.jvm.u4ab
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.settings2.ScopeOwner
import app.remote.DataRepository
import ads.reward.Game2Flows
import store.createContainer

class NotificationViewModel(
    remoteConfigHelper: DataRepository,
    interstitialAdHelper: AdManager,
    walletBizKv: WalletBizKv
) : ViewModel(), ScopeOwner<ExitDialogState, Any> {
    private val adHelper = interstitialAdHelper
    private val walletKv: WalletBizKv = walletBizKv
    override val container = createContainer(ExitDialogState.Initial)
    /**
     * Read once at construction; when null, both reward paths credit zero coins.
     */
    private val dailyTask: DailyTask? = remoteConfigHelper.dailyTask

    init {
        dispatcher
            .onEach { setLoading(false) }
            .launchIn(viewModelScope)

        interstitialAdHelper.tryLoadInterstitial()
        viewModelScope.launch {
        }
        Game2Flows.game2Flow
            .onEach {
                val coinData =
                    dailyTask?.s1_rewarded_coins ?: 0
                val multiplier = dailyTask?.s1_rewarded_multiplier ?: 1
                // Example: 50 coins with multiplier 3 adds 150; a missing multiplier defaults to
                // 1, so the plain amount is added.
                val rewardCoins = coinData * multiplier
                walletKv.coinBalance += rewardCoins
                u4ab.ޒ(this@NotificationViewModel) { u4ab.ਝ(this, DismissEffect) }
            }
            .launchIn(viewModelScope)
        interstitialAdHelper.eventChannel.onEach { event ->
            // Skipped or shown interstitial grants the plain task reward
            if (event is SkipState || event is ShowingState) {
                val coinData =
                    dailyTask?.s1_rewarded_coins ?: 0
                walletKv.coinBalance += coinData
                u4ab.ޒ(this@NotificationViewModel) { u4ab.ਝ(this, DismissEffect) }
                Analytics.logEvent("exit_dialog_task1")
            }
        }.launchIn(viewModelScope)

    }

    fun onClose() {
        // The same label is logged when the ad event grants the reward.
        adHelper.launchAd("exit_dialog_task1")
    }

    private fun setLoading(loading: Boolean) {
        u4ab.ޒ(this) {
            u4ab.㓧(this) { state.copy(loading = loading) }
        }
    }

}
