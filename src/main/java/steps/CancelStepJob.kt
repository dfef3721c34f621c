/*
 * Sends a false Game2Result to the scope, then cancels the view model's current job and clears its
 * reference.
 */
package steps

/**
 * 取消步数任务
 */
internal suspend fun cancelStepJob(
    viewModel: StepsViewModel,
    scope: ProducerScope<StepsViewState>,
) {
    scope.send(StepsViewState.Game2Result(false))

    viewModel.currentRecord?.cancel()
    viewModel.currentRecord = null
}
