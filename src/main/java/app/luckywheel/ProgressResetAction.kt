/*
 * Resets progress when invoked. It writes the stored progress into the float state, clears the
 * visible flag, increments the counter, then reports the stored step to onStepChanged.
 */
package app.luckywheel

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ProgressResetAction(
    private val progress: Float,
    private val onStepChanged: (Int) -> Unit,
    private val step: Int,
    private val progressState: FloatState,
    private val visibleState: MutableState<Boolean>,
    private val counter: MutableIntState
) {
    operator fun invoke(progressValue: Float) {
        (progressState as MutableFloatState).floatValue = this.progress

        visibleState.value = false
        counter.intValue++
        onStepChanged.invoke(step)
    }
}
