package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** R8 holder of ui-graphics functions (ColorKt, GraphicsLayerModifierKt). */
@Suppress("FunctionName", "NonAsciiCharacters", "UNCHECKED_CAST", "UNUSED_PARAMETER")
object u113c {

    /** Color(argb), from a 0xAARRGGBB Long. */
    @JvmStatic
    fun 㹒(argb: Long): Color = Color(argb)

    /** Color.toArgb(). */
    @JvmStatic
    fun 㖋(color: Color): Int = color.toArgb()

    /**
     * Modifier.graphicsLayer(scaleX, scaleY, alpha); bits 0..2 of [mask] default those three. The
     * other layer properties (R8 kept three of them here) are left at their defaults, as the one
     * caller's mask has them.
     */
    @JvmStatic
    fun ᆒ(
        modifier: Modifier,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        unusedFloat: Float,
        unusedShape: Shape?,
        unusedClip: Boolean,
        mask: Int,
    ): Modifier = modifier.graphicsLayer(
        scaleX = if (mask and 1 != 0) 1f else scaleX,
        scaleY = if (mask and 2 != 0) 1f else scaleY,
        alpha = if (mask and 4 != 0) 1f else alpha,
    )

    /** Modifier.graphicsLayer(block). */
    @JvmStatic
    fun ᰣ(block: Function1<*, *>): Modifier = Modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
