package layoutsupport

import androidx.compose.foundation.layout.Arrangement

/** Static holder of foundation-layout arrangements. */
object Arrangements {

    /** Arrangement.Top. */
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top
}
