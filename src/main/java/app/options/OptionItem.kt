/*
 * Draws a radio button and a label in one row, where a tap on either runs the same selection
 * callback.
 */
package app.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An option row (SwitchedRenderLambda, with an explicit Composer): a radio button and [label]; a tap hands [value] to [onSelect]. */
@Suppress("UNCHECKED_CAST")
fun OptionItem(label: String, value: Int, onSelect: Function1<*, *>, modifier: Modifier, selected: Boolean, composer: Composer, changed: Int, default: Int) =
    runtime.composeIn(composer) {
        // One lambda serves both the row and the radio button. It calls onSelect with the boxed
        // value and drops the result, so it fits onClick's Unit type.
        val select = { (onSelect as (Any?) -> Any?)(value); Unit }
        // clickable comes before padding, so the 8dp vertical padding lies inside the tap area.
        Row(modifier.clickable(onClick = select).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected, onClick = select)
            Text(label, Modifier.padding(start = 8.dp))
        }
    }
