package style

import androidx.compose.ui.text.style.LineHeightStyle

/** Compose's LineHeightStyle (StyleValue.Default = LineHeightStyle.Default). */
typealias StyleValue = LineHeightStyle

/** The line-height styles on offer. */
object StyleTable {
    val entries: List<StyleValue> = listOf(LineHeightStyle.Default)
}
