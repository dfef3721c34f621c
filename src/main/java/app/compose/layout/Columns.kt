package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of foundation-layout measure policies. */
object Columns {

    /** ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @JvmStatic
    fun rememberMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        runtime.columnPolicy(arrangement, alignment, composer)
}
