/*
 * Posts the exchange-successful side effect, then cancels the view model's current job and sets
 * its reference to null.
 */
package steps

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun resetJobCoroutine(stepsFlow: SimpleSyntax<StepsViewState, Any>, viewModel: ViewModelLike) {
    stepsFlow.postSideEffect(ExchangeSuccessful)
    viewModel.currentRecord?.cancel()
    viewModel.currentRecord = null
}
