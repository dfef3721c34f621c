package rows

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object HorizontalArrangements {

    /** Arrangement.Start. */
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start
}
