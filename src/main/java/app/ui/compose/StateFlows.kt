/*
 * Lays out the step-length pickers: a title over either one centimetre stepper or a feet stepper
 * and an inch stepper whose lower bounds depend on each other. Each stepper only reports values
 * through its callback. The caller keeps the state and passes the new value back in.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.picker.NumberStepper
import app.ui.picker.PickerTitle

/** The step-length dialog's two pickers, called with an explicit composer. */
object StateFlows {
    /** Metric step length: whole centimetres (20 to 150). Bit 3 of [default]: [modifier] takes its default. */
    @JvmStatic
    fun showStepLengthText(label: String, value: Int, onSet: (Int) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            // A null modifier falls back to Modifier.fillMaxWidth().
            Column((if (default and 8 != 0) null else modifier) ?: Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                PickerTitle(label)
                NumberStepper("cm", value, "cm", 20..150, onSet)
            }
        }

    /** Imperial step length: feet (0 to 4) and inches (0 to 11), 8 in at least (the metric floor, 20 cm). */
    @JvmStatic
    fun showStepLengthPicker(
        label: String,
        feet: Int,
        inches: Int,
        onSetFoot: (Int) -> Unit,
        onSetInch: (Int) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runtime.composeIn(composer) {
        Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            PickerTitle(label)
            // The two floors keep the total at 8 in or more. At 0 ft 9 in the feet range is 0..4
            // and the inch range is 8..11, so inches stop at 8. At 1 ft 5 in the feet range
            // becomes 1..4, so feet cannot drop to 0.
            NumberStepper("ft", feet, "ft", (if (inches < 8) 1 else 0)..4, onSetFoot)
            NumberStepper("in", inches, "in", (if (feet == 0) 8 else 0)..11, onSetInch)
        }
    }
}
