package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of foundation-layout measure policies. */
object BoxPolicies {

    /** BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        runtime.boxPolicy(alignment, propagateMinConstraints, composer)
}
