/*
 * Weight pickers for kilograms and pounds that share one layout: a title, the ruler label view,
 * the ruler view and a number stepper, all driven by the current weight. The stepper's
 * whole-number picks come back through onChange as Float.
 */
package app.coins.ui

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.layout.WeightRulerLambda
import app.ui.picker.NumberStepper
import app.ui.picker.PickerTitle
import com.lorbetix.step.R
import com.lorbetix.step.databinding.LayoutWeightRulerBinding
import com.lorbetix.step.ui.compose.WeightRulerView
import kotlin.math.roundToInt

/** Picks a weight in whole kilograms (20 to 200) on the weight ruler. */
@Composable
fun MetricWeightPicker(weight: Float, onChange: (Float) -> Unit, modifier: Modifier = Modifier) =
    WeightRulerPicker(weight, "kg", 20..200, onChange, modifier)

/** Picks a weight in whole pounds (44 to 440) on the weight ruler. */
@Composable
fun ImperialWeightPicker(weight: Float, onChange: (Float) -> Unit, modifier: Modifier = Modifier) =
    WeightRulerPicker(weight, "lb", 44..440, onChange, modifier)

@Composable
private fun WeightRulerPicker(weight: Float, unit: String, range: IntRange, onChange: (Float) -> Unit, modifier: Modifier) {
    // The ruler position as a fraction of the range: 110 kg in 20..200 gives 90 / 180 = 0.5, and
    // weights outside the range fall outside 0..1.
    val fraction = (weight - range.first) / (range.last - range.first)
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        PickerTitle(stringResource(R.string.text_weight))
        // the label: layout_weight_ruler's tv_lb
        AndroidView(
            factory = { LayoutWeightRulerBinding.inflate(LayoutInflater.from(it)).root },
            update = { WeightRulerLambda(weight, 5)(LayoutWeightRulerBinding.bind(it)) },
        )
        // The ruler is built and updated by WeightRulerLambda cases 7 and 8 with the fraction, 40
        // dp high across the full width.
        AndroidView(
            factory = { WeightRulerLambda(fraction, 7)(it) as WeightRulerView },
            modifier = Modifier.fillMaxWidth().height(40.dp),
            update = { WeightRulerLambda(fraction, 8)(it) },
        )
        // The stepper shows the rounded weight (70.6 shows as 71) within range, and its
        // whole-number pick is turned back into a Float for onChange.
        NumberStepper(unit, weight.roundToInt(), unit, range, { onChange(it.toFloat()) })
    }
}
