/*
 * Height pickers built from a centred title and NumberStepper rows: one row for centimetres, or
 * two rows for feet and inches.
 */
package app.ui.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.PrimaryTextColor

/** Picks a length in whole centimetres (50 to 250). */
@Composable
fun MetricHeightPicker(
    title: String,
    initialValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        PickerTitle(title)
        // The range only clamps steps. From 250 the plus button reports 250 again. An initial
        // value outside 50..250 is shown as given until the first press.
        NumberStepper("cm", initialValue, "cm", 50..250, onValueChange)
    }
}

/** Picks a length in feet (1 to 8) and inches (0 to 11). */
@Composable
fun ImperialHeightPicker(
    title: String,
    initialFeet: Int,
    initialInches: Int,
    onFeetChange: (Int) -> Unit,
    onInchesChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        PickerTitle(title)
        // The two steppers are independent, so any feet value from 1 to 8 can pair with any inch
        // value from 0 to 11. Unlike the step-length picker, neither bound depends on the other
        // value.
        NumberStepper("ft", initialFeet, "ft", 1..8, onFeetChange)
        NumberStepper("in", initialInches, "in", 0..11, onInchesChange)
    }
}

@Composable
internal fun PickerTitle(title: String) = Text(
    title,
    Modifier.fillMaxWidth(),
    color = PrimaryTextColor,
    fontSize = 19.sp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Center,
)
