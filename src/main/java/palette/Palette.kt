/*
 * Holds the report arrows' colours; the week and month reports use the same value.
 */
package palette

import androidx.compose.ui.graphics.Color

/** Background of the week report's arrows. */
val ButtonBackground = Color(0x1422B573)

/** Colours of the month report's arrows. */
object ButtonColors {
    val selector = Color(0x1422B573)
}
