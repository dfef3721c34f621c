/*
 * Shows the imperial or metric picker matching the unit in the shared state and writes each picked
 * value back to the weight state; with no unit nothing is drawn.
 */
package app.ui.weight

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorbetix.step.data.adt.MeasurementUnit

/** Pick the user weight in the current measurement unit. */
@Composable
internal fun WeightPickerContent(
   unitState: MutableState<MeasurementUnit?>,
   weightState: MutableState<Float?>
) {
   when (unitState.value) {
      MeasurementUnit.Imperial -> {
         // A null weight is shown as 1f; the state itself stays null until the picker reports a
         // change.
         val weight = weightState.value ?: 1f

         // remember keeps one lambda across recompositions, so the picker gets the same callback
         // each time.
         val onChange = remember { { value: Float -> weightState.value = value } }

         app.coins.ui.ImperialWeightPicker(
            weight     = weight,
            onChange = onChange,
            modifier   = Modifier.padding(horizontal = 16.dp).padding(bottom = 20.dp)
         )
      }

      MeasurementUnit.Metric -> {
         val weight = weightState.value ?: 1f

         val onChange = remember { { value: Float -> weightState.value = value } }

         app.coins.ui.MetricWeightPicker(
            weight     = weight,
            onChange = onChange,
            modifier   = Modifier.padding(horizontal = 16.dp).padding(bottom = 20.dp)
         )
      }

      null -> Unit
   }
}
