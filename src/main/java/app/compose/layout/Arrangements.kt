package app.compose.layout

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object Arrangements {

    /** Arrangement.Top. */
    @JvmField
    val columnArrangement: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Start. */
    @JvmField
    val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Start, FlowRow's default horizontal arrangement. */
    @JvmField
    val defaultHorizontal: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top, FlowRow's default vertical arrangement. */
    @JvmField
    val defaultVertical: Arrangement.Vertical = Arrangement.Top
}
