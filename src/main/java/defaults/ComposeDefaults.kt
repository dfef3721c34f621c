package defaults

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Start and Composer.Empty. */
object ComposeDefaults {

    /** Alignment.Start. */
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    /** Composer.Empty, what rememberedValue() gives for a slot not yet written. */
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
