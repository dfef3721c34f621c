/*
 * When showDialog is true, sends a true Game2Result. Otherwise it replaces the view model's
 * current job with a new one that runs NewUserCoroutine against the same scope.
 */
package steps

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 显示奖励弹窗
 */
internal suspend fun showBonusDialogJob(
    showDialog: Boolean,
    viewModel: StepsViewModel,
    scope: ProducerScope<StepsViewState>
) {
    if (showDialog) {
        scope.send(StepsViewState.Game2Result(true))
    } else {
        // The old job is cancelled before its reference is overwritten, so it does not keep
        // running untracked.
        viewModel.currentRecord?.cancel()
        viewModel.currentRecord =
            viewModel.viewModelScope.launch {
                NewUserCoroutine(viewModel, scope)
            }
    }
}
