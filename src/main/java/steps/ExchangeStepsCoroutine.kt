package steps

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<StepsViewState, Any>.exchangeStepsCoroutine(viewModel: ViewModelLike) {
    Analytics.logEvent("click_step_exchange")
    val currentState = state
    // An exchange needs at least 100 steps; a running exchange is replaced by the new one
    if (currentState.todayStepsData.steps >= 100) {
        viewModel.currentRecord?.cancel()
        viewModel.currentRecord =
            viewModel.viewModelScope.launch {
                // Passes this syntax so the job can post results back.
                exchangeCoroutine(viewModel, this@exchangeStepsCoroutine)
            }
    } else {
        postSideEffect(BalanceInsufficient)
    }
}
