/*
 * Sets the shared unit state to Imperial when invoked, for use as a click handler.
 */
package app.settings

import androidx.compose.runtime.MutableState
import com.lorbetix.step.data.adt.MeasurementUnit

class SetImperialUnitAction(
    val unitState: MutableState<MeasurementUnit>,
) : () -> Unit {
    override fun invoke() {
        unitState.value = MeasurementUnit.Imperial
    }
}
