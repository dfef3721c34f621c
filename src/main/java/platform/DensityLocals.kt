package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** Static holder of composition locals. */
object DensityLocals {

    /** LocalDensity. */
    @JvmField
    val DENSITY: ProvidableCompositionLocal<Density> = LocalDensity
}
