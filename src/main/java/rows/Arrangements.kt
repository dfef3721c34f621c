package rows

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object Arrangements {

    /** Arrangement.Start. */
    @JvmField
    val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}
