package alignment

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Companion values (and Composer.Empty). */
object Alignments {

    /** Alignment.Center. */
    @JvmField
    val CENTER: Alignment = Alignment.Center

    /** Alignment.Start. */
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart. */
    @JvmField
    val TOP_START: Alignment = Alignment.TopStart
}
