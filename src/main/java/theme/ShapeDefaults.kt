package theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** Static holder of shapes. */
object ShapeDefaults {

    /** CircleShape. */
    @JvmField
    val oval: RoundedCornerShape = CircleShape
}
