package app.game1

import ads.reward.Game2Flows
import app.proxy.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Collects spin results and hands each one to [Game1SpinCollector].
 */
internal suspend fun CoroutineScope.collectSpins(vm: Game1ViewModel, syntax: StateSyntax) {
    // All spin results go to one collector instance sharing this vm and syntax.
    CoroutineHelper.replayFlow(Game2Flows.spinResults, 1).collect(
        Game1SpinCollector(
            viewModel = vm,
            resultCollector = syntax,
        ),
    )
}
