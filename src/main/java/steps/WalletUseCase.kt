/*
 * ViewModel that owns the steps screen's state flow, seeded with StepsViewState.DEFAULT and
 * exposed as the ScopeOwner container. It also carries the repositories and key-value stores that
 * the step functions reach through it.
 */
package steps

import ads.reward.PreferencesStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import app.settings2.ScopeOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.report2.AdConfigRepository
import app.remote.DataRepository
import app.steps.BalanceRepository
import app.steps.StepStateHolder
import viewstate.createStateFlow

class WalletUseCase(
    val stepTrackingSession: BalanceRepository,
    val stepsTrackRecordRepo: AdConfigRepository,
    val userSettingsDataKv: UserSettingsDataKv,
    val userOperateDataKv: UserOperateDataKv,
    val walletBizKv: WalletBizKv,
    val rewardedAdHelper: PreferencesStore,
    val remoteConfigHelper: DataRepository,
) : ViewModel(), ScopeOwner<StepsViewState, Any> {
    val viewState = createStateFlow(
        initial = StepsViewState.DEFAULT
    )

    init {
        // Property initializers and init blocks run in declaration order, so viewState already
        // exists here; each StepStateHolder value goes to EventValueCollector until viewModelScope
        // is cancelled when the ViewModel is cleared.
        StepStateHolder.state.onEach(
            EventValueCollector(
                viewModel = this@WalletUseCase
            )
        ).launchIn(viewModelScope)
    }

    override val container get() = viewState

    var currentRecord: Job? = null
    val activeState = kotlinx.coroutines.flow.MutableStateFlow(true)
}
