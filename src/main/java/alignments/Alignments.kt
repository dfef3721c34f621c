package alignments

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Companion values (and Composer.Empty). */
object Alignments {

    /** Alignment.CenterVertically. */
    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.TopStart. */
    @JvmField
    val topStart: Alignment = Alignment.TopStart

    /** Composer.Empty, what rememberedValue() gives for a slot not yet written. */
    @JvmField
    val emptySlot: Any = androidx.compose.runtime.Composer.Empty
}
