/*
 * Posts a step error side effect, then cancels the view model's current job and clears its
 * reference.
 */
package steps

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun cancelJobCoroutine(stepsFlow: SimpleSyntax<StepsViewState, Any>, viewModel: ViewModelLike) {
    // Posting comes before cancelling, so if this runs inside the current job, cancelling it
    // cannot stop the side effect.
    stepsFlow.postSideEffect(StepError)
    viewModel.currentRecord?.cancel()
    viewModel.currentRecord = null
}
