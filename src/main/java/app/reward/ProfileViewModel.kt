/*
 * A ViewModel that holds a container starting in ExitTaskState.Default and turns ad events into
 * wallet coin credits. On creation it does four things: it refreshes state on each dispatcher
 * emission, starts the interstitial helper, launches startTask, and collects rewarded and
 * interstitial ad events into coin credits. All of these run in viewModelScope, so they end when
 * the ViewModel is cleared. onClose requests an interstitial, whose outcome later arrives through
 * eventChannel.
 */
package app.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvevan.AdManager
import app.welvevan.launchAd
import coins.dispatcher
import app.flow.FlowBuilder
import app.remote.DataRepository
import app.settings2.ScopeOwner
import org.orbitmvi.orbit.Container
import ads.reward.Game2Flows
import ads.reward.PreferencesStore
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.pojo.remoteconfig.DailyTask
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProfileViewModel(
    remoteConfigHelper: DataRepository,
    rewardedAdHelper: PreferencesStore,
    interstitialAdHelper: AdManager,
    walletBizKv: WalletBizKv,
) : ViewModel(),ScopeOwner<ExitTaskState, Any> {

    override val container: Container<ExitTaskState, Any> = FlowBuilder.create(this, ExitTaskState.Default)
    private val interstitialAd = interstitialAdHelper
    /**
     * This is read once at construction, so the reward amounts stay fixed for this ViewModel's
     * lifetime.
     */
    internal val dailyTask: DailyTask? = remoteConfigHelper.dailyTask
    /**
     * It is internal so the package's extension functions can change the coin balance.
     */
    internal val _wallet: WalletBizKv = walletBizKv

    init {
        dispatcher.onEach { refreshState() }.launchIn(viewModelScope)
        interstitialAdHelper.startWelveVan()
        viewModelScope.launch { startTask() }
        // 激励视频与插屏广告的结果都会发放金币
        Game2Flows.defaultDispatcher.onEach { addRewardCoins() }.launchIn(viewModelScope)
        // Interstitial outcomes go to onAdResult, which credits coins only for skip or showing
        // states.
        interstitialAdHelper.eventChannel.onEach { onAdResult(it) }.launchIn(viewModelScope)
    }

    fun onClose() {
        interstitialAd.launchAd("exit_dialog_task2")
    }
}
