package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of foundation-layout measure policies. */
object ColumnPolicies {

    /** ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        runtime.columnPolicy(arrangement, alignment, composer)

    /** ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        runtime.columnPolicy(arrangement, alignment, composer)
}
