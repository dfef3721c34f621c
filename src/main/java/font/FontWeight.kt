package font

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

/** Static holder of font weights. */
object FontWeight {

    /** FontWeight.Normal. */
    @JvmField
    val Normal: ComposeFontWeight = ComposeFontWeight.Normal

    /** FontWeight.Normal. */
    @JvmField
    val normal: ComposeFontWeight = ComposeFontWeight.Normal
}
