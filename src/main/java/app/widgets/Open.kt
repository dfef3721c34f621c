package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.PrimaryColor

/** An "Open" button (FloatArgLambda, with an explicit Composer): a tap hands [value] to [opener]. */
fun Open(opener: (Any?) -> Any?, modifier: Modifier, value: Float, composer: Composer, changed: Int, default: Int) =
    runtime.composeIn(composer) {
        Text("Open", modifier.clickable { opener(value) }.padding(horizontal = 16.dp, vertical = 8.dp), color = PrimaryColor)
    }
