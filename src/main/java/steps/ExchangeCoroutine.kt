/*
 * Marks the rewarded ad helper as triggered for "exchange", then collects a pending flow built
 * from the default flow through a ClearJobCoroutine collector.
 */
package steps

import app.proxy.CoroutineHelper
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun exchangeCoroutine(viewModel: ViewModelLike, stepsFlow: SimpleSyntax<StepsViewState, Any>) {
    viewModel.rewardedAdHelper.markTriggered("exchange")
    CoroutineHelper.collectFlow(
        CoroutineHelper.pendingFlow(Game2Flows.defaultFlow, 1),
        ClearJobCoroutine(viewModel, null, stepsFlow),
    )
}
