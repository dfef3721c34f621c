package app.theme

import androidx.compose.ui.graphics.Color

/** Background of the day report's chart. */
val ChartBackgroundColor = Color(0xFFF3F6F4)

/** Line of the day report's chart. */
val ChartLineColor = Color(0xFF22B573)
