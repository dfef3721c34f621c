package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.PrimaryColor

/** A tappable row (MultiTargetLambda, with an explicit Composer): [label] and its [value]. */
fun LabelRow(label: String, value: Int, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    runtime.composeIn(composer) {
        Row(modifier.clickable { onClick() }.padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Text("$value", color = PrimaryColor)
        }
    }
