/*
 * Posts the balance-updated side effect, then cancels the view model's current job and clears its
 * reference.
 */
package steps

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun stopJobCoroutine(stepsFlow: SimpleSyntax<StepsViewState, Any>, viewModel: ViewModelLike) {
    stepsFlow.postSideEffect(BalanceUpdated)
    viewModel.currentRecord?.cancel()
    viewModel.currentRecord = null
}
