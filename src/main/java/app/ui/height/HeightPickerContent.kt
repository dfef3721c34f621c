/*
 * Shows a height picker for the selected measurement unit and writes each pick back into the
 * caller's state holders. Metric edits one Float state through a whole-number picker, while
 * imperial edits separate feet and inches states.
 */
package app.ui.height

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.picker.ImperialHeightPicker
import app.ui.picker.MetricHeightPicker
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.MeasurementUnit

@Composable
fun HeightPickerContent(
    unitState: MutableState<MeasurementUnit?>,
    metricHeight: MutableState<Float?>,
    feetHeight: MutableState<Int?>,
    inchesHeight: MutableState<Int?>
) {
    // With no unit chosen yet, nothing is drawn and no state changes.
    val measurementUnit = unitState.value ?: return
    when (measurementUnit) {
        MeasurementUnit.Metric -> {
            // The initial value falls back to 1 and is truncated, so a stored 170.8 opens at 170.
            // Each pick comes back as a whole number and is stored as a Float.
            MetricHeightPicker(
                title = stringResource(R.string.text_height),
                initialValue = (metricHeight.value ?: 1f).toInt(),
                onValueChange = remember { { value: Int -> metricHeight.value = value.toFloat() } },
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }

        MeasurementUnit.Imperial -> {
            // Missing values open at 1 foot 0 inches.
            ImperialHeightPicker(
                title = stringResource(R.string.text_height),
                initialFeet = feetHeight.value ?: 1,
                initialInches = inchesHeight.value ?: 0,
                onFeetChange = remember { { value: Int -> feetHeight.value = value } },
                onInchesChange = remember { { value: Int -> inchesHeight.value = value } },
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }

        else -> {}
    }
}
