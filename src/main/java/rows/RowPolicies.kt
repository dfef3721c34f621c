package rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of foundation-layout measure policies. */
object RowPolicies {

    /** RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        runtime.rowPolicy(arrangement, alignment, composer)
}
