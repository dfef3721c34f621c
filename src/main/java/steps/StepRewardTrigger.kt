/*
 * Starts a StepRewardCoroutine through the view model only when a non-null reward arrives; a null
 * reward does nothing.
 */
package steps

class StepRewardTrigger(private val viewModel: StepsViewModel) {
    suspend operator fun invoke(reward: StepReward?) {
        if (reward == null) return
        viewModel.collectInScope(StepRewardCoroutine(viewModel))
    }
}
