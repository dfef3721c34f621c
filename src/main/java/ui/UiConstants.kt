package ui

import androidx.compose.ui.Alignment

/** Static holder of Alignment.Companion values (and Composer.Empty). */
object UiConstants {

    /** Alignment.BottomCenter. */
    @JvmField
    val bottomCenterAlignment: Alignment = Alignment.BottomCenter

    /** Alignment.Center. */
    @JvmField
    val centerAlignment: Alignment = Alignment.Center

    /** Alignment.CenterHorizontally. */
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    /** Alignment.Start. */
    @JvmField
    val startHorizontally: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart. */
    @JvmField
    val topStartAlignment: Alignment = Alignment.TopStart

    /** Composer.Empty, what rememberedValue() gives for a slot not yet written. */
    @JvmField
    val emptySlot: Any = androidx.compose.runtime.Composer.Empty
}
