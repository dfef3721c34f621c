/*
 * Holds the exchange dialog's Orbit container, which starts from the default state. In init it
 * wires three flows into viewModelScope, so each collection stops when the view model is cleared.
 * Refresh events clear the loading flag. Reward events and ad show states both credit coins and
 * dismiss the dialog.
 */
package app.exchange

import app.welvevan.AdManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coins.CoinEvents
import com.lorbetix.step.data.kvstore.WalletBizKv
import events.AppEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.remote.DataRepository

class InviteViewModel(
    interstitialAdHelper: AdManager,
    remoteConfigHelper: DataRepository,
    walletBizKv: WalletBizKv,
) : ViewModel(), ContainerHost<ExchangeDialogState, ExchangeDialogEffect> {

    override val container: Container<ExchangeDialogState, ExchangeDialogEffect> =
        container(ExchangeDialogState.Default)

    init {
        AppEvents.refresh.onEach(RefreshInterstitialJob(this)).launchIn(viewModelScope)

        interstitialAdHelper.startWelveVan()

        // Read once at construction, and both coin handlers share this snapshot.
        val stepExchange = remoteConfigHelper.getStepExchange()
        CoinEvents.exchangeRewarded
            .onEach(ExchangeCoinsReward(stepExchange, walletBizKv, this))
            .launchIn(viewModelScope)
        interstitialAdHelper.eventChannel
            .onEach(ExitExchangeCoins(stepExchange, walletBizKv, this))
            .launchIn(viewModelScope)
    }
}
