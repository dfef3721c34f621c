/*
 * Two tappable number cards composed through runtime.composeIn with an explicit Composer; they
 * differ only in padding, font size and weight.
 */
package app.coins.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A tappable card showing [value] (FloatArgLambda, with an explicit Composer). */
fun ValueCard(value: Float, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    runtime.composeIn(composer) {
        // Shows one decimal, rounded, in the default locale: 72.46 reads 72.5, and some locales
        // use a comma. The tap area includes the 12 dp padding.
        Text("%.1f".format(value), modifier.clickable { onClick() }.padding(12.dp), fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }

/** The smaller [ValueCard]. */
fun CompactValueCard(value: Float, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    runtime.composeIn(composer) {
        Text("%.1f".format(value), modifier.clickable { onClick() }.padding(6.dp), fontSize = 15.sp)
    }
