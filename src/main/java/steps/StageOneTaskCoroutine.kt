/*
 * Updates the steps state with a StageTaskReducer built from the current instant, the stored
 * stage-one task instant, and stage index 0.
 */
package steps

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<StepsViewState, Any>.stageOneTaskCoroutine(viewModel: ViewModelLike) {
    reduce(
        StageTaskReducer(
            Analytics.toInstant(Analytics.now()),
            viewModel.walletBizKv.stageOneTaskInstant,
            viewModel,
            0,
        ),
    )
}
