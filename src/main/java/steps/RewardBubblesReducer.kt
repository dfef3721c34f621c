/*
 * Returns a copy of the current view state in which only rewardBubblesShowState is replaced by the
 * value given at construction.
 */
package steps

import com.lorbetix.step.data.pojo.remoteconfig.RewardBubblesShowState

class RewardBubblesReducer(
    private val showState: RewardBubblesShowState,
) {
    fun reduce(context: ReduceContext<StepsViewState>): StepsViewState {
        return context.state.copy(rewardBubblesShowState = showState)
    }
}
