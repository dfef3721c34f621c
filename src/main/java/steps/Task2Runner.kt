/*
 * Records a "task2" event, then hands only the first value of game2Flow to StopJobCoroutine, since
 * take(1) ends collection after it.
 */
package steps

import ads.reward.Game2Flows
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import mvi.CoroutineScope

suspend fun task2Runner(
    viewModel: WalletUseCase,
    scope: CoroutineScope
) {
    viewModel.rewardedAdHelper.markEvent("task2")
    Game2Flows.game2Flow.take(1)
        .collectLatest(
            action = StopJobCoroutine(
                viewModel = viewModel,
                scope = scope
            )
        )
}
