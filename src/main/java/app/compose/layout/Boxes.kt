package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of foundation-layout measure policies. */
object Boxes {

    /** BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun rememberMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        runtime.boxPolicy(alignment, propagateMinConstraints, composer)
}
