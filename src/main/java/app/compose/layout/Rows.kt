package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of foundation-layout measure policies. */
object Rows {

    /** RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    @JvmStatic
    fun rememberMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        runtime.rowPolicy(arrangement, alignment, composer)
}
