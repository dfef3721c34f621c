package defaults

import androidx.compose.ui.Alignment

/** Static holder of the alignments the reward card uses. */
object Defaults {
    /** Alignment.Start, the column's default horizontal alignment. */
    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart, Box's default content alignment. */
    @JvmField
    val topStart: Alignment = Alignment.TopStart

    /** Alignment.TopEnd: the corner button. */
    @JvmField
    val buttonAlignment: Alignment = Alignment.TopEnd

    /** Alignment.TopCenter: the badge image and its background. */
    @JvmField
    val badgeAlignment: Alignment = Alignment.TopCenter

    /** Alignment.Center: the title over its banner. */
    @JvmField
    val titleAlignment: Alignment = Alignment.Center

    /** Alignment.CenterVertically: the coins chip's row. */
    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically

    /** Composer.Empty: the slot value of nothing remembered yet. */
    @JvmField
    val emptyValue: Any = androidx.compose.runtime.Composer.Empty
}
