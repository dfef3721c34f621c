/*
 * Wraps Compose's font resolution. AdShowState takes a family, a weight, a style and a synthesis
 * as plain values and asks FontFamily.Resolver for the resulting typeface state. The aliases and a
 * small Int holder name the argument types, and FixedResolvedFont is a State whose value is set at
 * construction.
 */
package fonts

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** Compose's FontFamily. */
typealias FontFamily = androidx.compose.ui.text.font.FontFamily

/** The font resolver lambda's second argument: Compose's FontWeight. */
typealias FontStyle = FontWeight

/** The font resolver lambda's third argument: Compose's FontStyle (value = its Int). */
typealias ScratchViewModel = androidx.compose.ui.text.font.FontStyle

/** The font resolver lambda's fourth argument: a FontSynthesis by its Int value. */
class Game2ViewModel(@JvmField val value: Int)

/** Compose's FontFamily.Resolver as the paragraph's font loader. */
class AdShowState(@JvmField val resolver: androidx.compose.ui.text.font.FontFamily.Resolver) {
    /** FontFamily.Resolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis). */
    fun load(fontFamily: FontFamily?, fontWeight: FontWeight?, fontStyle: Int, fontSynthesis: Int): State<Any> =
        resolver.resolve(
            fontFamily,
            fontWeight ?: FontWeight.Normal,
            androidx.compose.ui.text.font.FontStyle(fontStyle),
            when (fontSynthesis) {
                // Synthesis codes map as 0 to None, 1 to Weight, 2 to Style and any other number
                // to All, so 3 and -1 both give All. A null weight resolves as Normal, and
                // fontStyle is wrapped from its Int value.
                0 -> FontSynthesis.None
                1 -> FontSynthesis.Weight
                2 -> FontSynthesis.Style
                else -> FontSynthesis.All
            },
        )
}

/** Compose's TypefaceResult.Immutable: a typeface that is already resolved and never changes. */
class FixedResolvedFont(override val value: Any) : State<Any>
