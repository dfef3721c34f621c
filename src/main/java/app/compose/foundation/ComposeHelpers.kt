package app.compose.foundation

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

/** Modifier.Element's default members, called statically by classes that implement Modifier.Element. */
object ComposeHelpers {
    /** Modifier.Element.all: the predicate applied to the element itself. */
    @JvmStatic
    fun all(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean = predicate(element)

    /** Modifier.then: the element itself when [other] is the empty Modifier, else both combined. */
    @JvmStatic
    fun then(element: Modifier, other: Modifier): Modifier =
        if (other === Modifier) element else CombinedModifier(element, other)

    /** Density.roundToPx of a raw Dp value, in [density]'s scope. */
    @JvmStatic
    fun roundToPx(dp: Float, density: androidx.compose.ui.unit.Density): Int = with(density) { androidx.compose.ui.unit.Dp(dp).roundToPx() }
}
