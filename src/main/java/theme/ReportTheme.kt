/*
 * Holds the report chart colours, and AppColors repeats the same line and background values under
 * other names.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Line of the week report's chart. */
val ChartColor = Color(0xFF22B573)

/** Background of the week report's chart. */
val SectionBackground = Color(0xFFF3F6F4)

/** Colours of the month report. */
object AppColors {
    val chartBar = Color(0xFF22B573)
    val selectorBackground = Color(0xFFF3F6F4)
}
