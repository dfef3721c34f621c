package constants

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Companion values (and Composer.Empty). */
object UiConstants {

    /** Composer.Empty, what rememberedValue() gives for a slot not yet written. */
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty

    /** Alignment.Start. */
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart. */
    @JvmField
    val TOP_START: Alignment = Alignment.TopStart
}
