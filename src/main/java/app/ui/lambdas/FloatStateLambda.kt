/*
 * Stores an integer picker value in a float state chosen by kind.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableFloatState
import u31fd.u2d5f

/** The release build's merged setter lambda of float states; [kind] 16 sets the step length in whole centimetres. */
class FloatStateLambda(private val state: u2d5f, private val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (kind) {
            // The state must really be a MutableFloatState; a picked 75 is stored as 75.0f. Any
            // kind other than 16 throws.
            16 -> (state as MutableFloatState).floatValue = value.toFloat()
            else -> throw IllegalArgumentException("No float state setter $kind")
        }
    }
}
