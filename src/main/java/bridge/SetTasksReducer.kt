package bridge

import org.orbitmvi.orbit.syntax.IntentContext
import steps.StepsViewState
import task.TaskItem

/** Puts the built task list into the Steps tab's state (the R8-merged reducer's case 9). */
class SetTasksReducer(private val tasks: List<TaskItem>, private val index: Int) :
    (IntentContext<StepsViewState>) -> StepsViewState {
    override fun invoke(context: IntentContext<StepsViewState>): StepsViewState = when (index) {
        9 -> context.state.copy(tasks = tasks)
        else -> throw IllegalArgumentException("No reducer $index")
    }
}
