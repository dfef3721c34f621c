package align

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Companion values (and Composer.Empty). */
object Alignments {

    /** Alignment.Start. */
    @JvmField
    val Start: Alignment.Horizontal = Alignment.Start

    /** Alignment.Center. */
    @JvmField
    val center: Alignment = Alignment.Center

    /** Alignment.CenterHorizontally. */
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    /** Alignment.TopStart. */
    @JvmField
    val topStart: Alignment = Alignment.TopStart
}
