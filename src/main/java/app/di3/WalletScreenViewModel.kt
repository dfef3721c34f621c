/*
 * Holds the Orbit container for the Game 3 screen, starting from Game3ViewState.DEFAULT, plus
 * shared fields that the coroutine helpers read and write. On creation it posts ScratchNode, posts
 * ScratchUtils each time exitFlow emits while viewModelScope is active, and starts the
 * interstitial helper.
 */
package app.di3

import ads.reward.PreferencesStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welvevan.AdManager
import app.remote.DataRepository
import app.reward.ui.ExitDialogHost
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class WalletScreenViewModel(
    val rewardedAdHelper: PreferencesStore,
    interstitialAdHelper: AdManager,
    val remoteConfigHelper: DataRepository,
    val walletBizKv: WalletBizKv,
    private val operateDataKv: UserOperateDataKv,
) : ViewModel(), ContainerHost<Game3ViewState, ScratchEvent> {

    override val container = container<Game3ViewState, ScratchEvent>(Game3ViewState.DEFAULT)

    /**
     * Holds the current collect job so the award helper can cancel it before launching another.
     */
    var finishJob: Job? = null

    var counter: Int = 0

    init {
        ExitDialogHost.exitFlow
            .onEach { intent { postSideEffect(ScratchUtils) } }
            .launchIn(viewModelScope)
        intent { postSideEffect(ScratchNode) }
        interstitialAdHelper.startWelveVan()
    }
}
