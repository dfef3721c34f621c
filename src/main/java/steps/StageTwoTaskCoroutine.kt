/*
 * Updates the steps state with a StageTaskReducer built from the current instant, the stored
 * stage-two task instant, and stage index 1.
 */
package steps

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<StepsViewState, Any>.stageTwoTaskCoroutine(viewModel: ViewModelLike) {
    reduce(
        StageTaskReducer(
            Analytics.toInstant(Analytics.now()),
            viewModel.walletBizKv.stageTwoTaskInstant,
            viewModel,
            1,
        ),
    )
}
