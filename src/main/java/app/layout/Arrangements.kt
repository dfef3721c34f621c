package app.layout

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object Arrangements {

    /** Arrangement.Center. */
    @JvmField
    val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.Top. */
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top
}
