package aligns

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Companion values (and Composer.Empty). */
object AlignmentValues {

    /** Alignment.TopStart. */
    @JvmField
    val defaultBox: Alignment = Alignment.TopStart

    /** Alignment.CenterHorizontally. */
    @JvmField
    val centeredHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    /** Alignment.CenterVertically. */
    @JvmField
    val centeredVertically: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.Start. */
    @JvmField
    val startAligned: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopEnd. */
    @JvmField
    val cornerEnd: Alignment = Alignment.TopEnd

    /** Composer.Empty, what rememberedValue() gives for a slot not yet written. */
    @JvmField
    val emptyMarker: Any = androidx.compose.runtime.Composer.Empty
}
