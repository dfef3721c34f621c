package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

/** Static holder of vector defaults. */
object FillDefaults {

    /** DefaultFillType (PathFillType.NonZero), the fill type of vector paths. */
    val defaultFillType: PathFillType = DefaultFillType
}
