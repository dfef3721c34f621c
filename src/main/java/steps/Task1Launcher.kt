/*
 * Marks "task1" as begun on the rewarded-ad helper. It then runs RunTask1 with withContext on
 * Game2Flows.dispatcher, limited to a parallelism of 1.
 */
package steps

import app.proxy.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

class Task1Launcher (val viewModel: StepsViewModel, val taskCallback: IntentSyntax) {
    suspend operator fun invoke(emit: CoroutineScope) {
        viewModel.rewardedAdHelper.beginTask("task1")
        val dispatcher = CoroutineHelper.limitedParallelism(Game2Flows.dispatcher, 1)
        CoroutineHelper.withContext(dispatcher, RunTask1(viewModel, taskCallback))
    }
}
