package layout

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object Arrangements {

    /** Arrangement.Top. */
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Top. */
    @JvmField
    val Top: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Top. */
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}
