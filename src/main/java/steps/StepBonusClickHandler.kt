/*
 * Logs the bonus click, then reads the current state's steps for today.
 */
package steps

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun stepBonusClickHandler(
    viewModel: StepsViewModel,
    scope: ProducerScope<StepsViewState>
) {
    Analytics.logEvent("click_step_bonus2")
    val stepsViewState = scope.state()

    // The 5000 threshold is inclusive. At 5000 or more steps it cancels any previous job and
    // starts Task2Runner; below that it sends NoBonus.
    if (stepsViewState.todayStepsData.steps >= 5000) {
        viewModel.currentRecord?.cancel()
        viewModel.currentRecord = viewModel.viewModelScope.launch {
            Task2Runner(viewModel, scope)
        }
    } else {
        // 步数不达标
        scope.send(Game2Result.NoBonus)
    }
}
