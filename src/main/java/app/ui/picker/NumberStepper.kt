/*
 * A stateless stepper: it shows the value passed in and reports the next value through
 * onValueChange. The display changes only when the caller passes the new value back.
 */
package app.ui.picker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.PrimaryTextColor

/**
 * A value with a minus and a plus button (content descriptions "[name] minus" / "[name] plus");
 * the value stays within [range].
 */
@Composable
fun NumberStepper(
    name: String,
    value: Int,
    unit: String,
    range: IntRange,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Each press clamps to the range. A stored 300 with range 50..250 jumps to 250 on minus,
        // and at a bound the same value is reported again.
        IconButton(onClick = { onValueChange((value - 1).coerceIn(range)) }) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "$name minus")
        }
        // The fixed 96 dp width keeps both buttons in place as the number of digits changes.
        Text(
            "$value $unit",
            Modifier.width(96.dp).padding(horizontal = 4.dp),
            color = PrimaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        IconButton(onClick = { onValueChange((value + 1).coerceIn(range)) }) {
            Icon(Icons.Filled.Add, contentDescription = "$name plus")
        }
    }
}
