package layouts

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object Arrangements {

    /** Arrangement.Top. */
    @JvmField
    val columnArrangement: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Top. */
    @JvmField
    val columnDefault: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Top. */
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Start. */
    @JvmField
    val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Start. */
    @JvmField
    val rowDefault: Arrangement.Horizontal = Arrangement.Start
}
