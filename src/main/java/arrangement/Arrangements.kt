package arrangement

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object Arrangements {

    /** Arrangement.Center. */
    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.Top. */
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}
