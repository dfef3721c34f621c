/*
 * Renders the steps screen by reading the current state snapshot and passing it, the view model
 * and the four click handlers on to StepsContent.
 */
package steps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

@Composable
internal fun StepScreenContent(
    padding: PaddingValues,
    viewModel: ViewModelLike,
    onStageOne: () -> Unit,
    onStageTwo: () -> Unit,
    onExchange: () -> Unit,
    onReset: () -> Unit,
    state: State<StepsViewState>,
) {
    // Reading state.value here subscribes this composable to the state, so each new state
    // recomposes it.
    val stateData = state.value
    StepsContent(
        trackerVM = viewModel,
        state = stateData,
        todayRewardedCoins = ViewModelCallback(viewModel, 0),
        onStageOne = remember(onStageOne) { { onStageOne() } },
        onStageTwo = remember(onStageTwo) { { onStageTwo() } },
        onExchange = remember(onExchange) { { onExchange() } },
        onReset = remember(onReset) { { onReset() } },
    )
}
