package app.compose.constants

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Static holder of shared Compose constants. */
object SharedConstants {
    /** Alignment.Top, FlowRow's default vertical alignment. */
    @JvmField
    val verticalAlignment: Alignment.Vertical = Alignment.Top

    /** Composer.Empty, the value rememberedValue returns when nothing is remembered. */
    @JvmField
    val emptyValue: Any? = Composer.Empty
}
