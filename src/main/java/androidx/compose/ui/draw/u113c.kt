package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** R8 holder of ui-draw modifiers (DrawModifierKt, AlphaKt). */
@Suppress("FunctionName", "NonAsciiCharacters", "UNCHECKED_CAST")
object u113c {

    /** Modifier.drawWithContent(onDraw). */
    @JvmStatic
    fun ᴈ(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)

    /** Modifier.alpha(alpha). */
    @JvmStatic
    fun 㬌(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
