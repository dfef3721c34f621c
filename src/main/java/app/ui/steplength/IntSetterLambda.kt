package app.ui.steplength

import u31fd.*
import u31fd.uc86

/**
 * Created once per state by StepLengthLambda and kept in a composer slot.
 */
class IntSetterLambda(
    private val state: u1157,
    private val index: Int
) : (Int) -> Unit {

    override fun invoke(step: Int) {
        // Every index writes the value into the wrapped int state.
        return when (index) {
            0 -> (state as uc86).п(step)
            else -> (state as uc86).п(step)
        }
    }
}
