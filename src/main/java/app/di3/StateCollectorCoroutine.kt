/*
 * Routes one scratch side effect: ScratchNode and ScratchUtils reset the held TaskState then start
 * a view model intent, ScratchRange and SubscriptionSource go to the callbacks, and other events
 * or null do nothing.
 */
package app.di3

import androidx.compose.runtime.MutableState
import app.games.Game2Kind
import org.orbitmvi.orbit.syntax.simple.intent
import step.ui.scratch.TaskState

private fun stateCollectorCoroutine(
    event: ScratchEvent?,
    viewModel: WalletScreenViewModel,
    onItemAction: (Game2Kind, Int, Int) -> Unit,
    onEventAction: (Game2Kind) -> Unit,
    stateHolder: MutableState<TaskState?>,
) {
    fun resetState() {
        // A null holder value skips the reset; otherwise it is re-laid out at its current size,
        // redrawn and reset.
        stateHolder.value?.apply {
            isAnimating = false
            layout(width, height)
            invalidate()
            reset()
        }
    }
    when (event) {
        is ScratchNode -> {
            resetState()
            viewModel.intent(transformer = Game2Entry(viewModel))
        }
        is ScratchUtils -> {
            resetState()
            viewModel.intent(transformer = FlowBuilder(viewModel))
        }
        is ScratchRange -> {
            onItemAction(event.kind, event.start, event.end)
        }
        is SubscriptionSource -> {
            onEventAction(event.kind)
        }
        else -> Unit
    }
}
