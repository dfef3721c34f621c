/*
 * Marks the rewarded ad helper as triggered for "newuser", then collects a pending flow built from
 * the default flow through a CancelStepJob collector.
 */
package steps

import app.proxy.CoroutineHelper
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun newUserCoroutine(viewModel: ViewModelLike, stepsFlow: SimpleSyntax<StepsViewState, Any>) {
    viewModel.rewardedAdHelper.markTriggered("newuser")
    CoroutineHelper.collectFlow(
        CoroutineHelper.pendingFlow(Game2Flows.defaultFlow, 1),
        CancelStepJob(viewModel, null, stepsFlow),
    )
}
