package app.reward.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvevan.AdManager
import ads.reward.Game2Flows
import app.games.Game2Kind
import app.settings2.ScopeOwner
import app.state.createStore
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.data.kvstore.WalletBizKv
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles coin-reward dialog state: interstitial ad flow, exit confirmation, and crediting coins.
 *
 * @param args wrapper containing game type, reward amount, and multiplier
 * @param interstitialAdHelper ad manager for the interstitial exit ad
 * @param walletBizKv persists the coin balance
 */
internal class GameRewardViewModel(
    args: GameRewardedArgs,
    internal val interstitialAdHelper: AdManager,
    internal val walletBizKv: WalletBizKv,
) : ViewModel(), ScopeOwner<Game2Result, Any> {

    private val stateHolder = createStore<Game2Result, Any>(this, Game2Result.initial)

    val gameAdt: Game2Kind = args.gameADT
    val rewardCoins: Int = args.coins
    val multiplier: Int = args.times

    /**
     * All collectors run in viewModelScope and stop when the view model is cleared; each event
     * builds a new handler.
     */
    init {
        interstitialAdHelper.startWelveVan()

        CongratulationsScreenKt.dispatcher
            .onEach { ExitDialogLauncher(this).invoke() }
            .launchIn(viewModelScope)

        // Every reward event credits coins again, so a duplicate event credits twice.
        Game2Flows.rewardEvents
            .onEach { CoinRewardCollector(this).invoke() }
            .launchIn(viewModelScope)

        // Ad results are handled one at a time, in the order the channel delivers them.
        interstitialAdHelper.eventChannel
            .onEach { AdResultHandler(this).invoke(it) }
            .launchIn(viewModelScope)
    }

    override val container get() = stateHolder
}
