package app.alignment

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Companion values (and Composer.Empty). */
object Alignments {

    /** Alignment.TopStart. */
    @JvmField
    val BOX_DEFAULT: Alignment = Alignment.TopStart

    /** Alignment.Center. */
    @JvmField
    val CENTER: Alignment = Alignment.Center

    /** Alignment.CenterHorizontally. */
    @JvmField
    val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally

    /** Alignment.Start. */
    @JvmField
    val COLUMN_DEFAULT: Alignment.Horizontal = Alignment.Start

    /** Alignment.Top. */
    @JvmField
    val ROW_DEFAULT: Alignment.Vertical = Alignment.Top

    /** Alignment.Start. */
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start
}
