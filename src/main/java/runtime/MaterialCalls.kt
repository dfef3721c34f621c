/*
 * Calls material Text, Surface, Card and the clickable Surface from code that holds an explicit
 * composer, rebuilding each default argument from a bit mask. A parameter's bit is its position in
 * the material signature, so Text's modifier is bit 1 (text is bit 0) while Surface's modifier is
 * bit 0. A set bit replaces the passed value with material's default. A null modifier, shape,
 * onTextLayout, style or interactionSource also falls back even when its bit is clear. Loosely
 * typed colors, sizes and elevations are converted only when their bit is clear.
 */
package runtime

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Material composables as decompiled code calls them: every parameter, then the composer, the
// changed flags and the default mask (bit i set: parameter i takes its default).

private fun content(block: Any?): @Composable () -> Unit = uncheckedCast(block)

/**
 * A Dp is used as is, null becomes 0f and so 0.dp, and a number is read as dp (4 or 4f give 4.dp).
 * Anything else throws IllegalArgumentException from toDp.
 */
private fun elevation(value: Any?): Dp = if (value is Dp) value else toDp(value ?: 0f)

/** material Text(text, modifier, color, fontSize, ... style) with a default mask. */
internal fun materialText(
    text: String,
    modifier: Modifier?,
    color: Any?,
    fontSize: Any?,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Any?,
    textDecoration: TextDecoration?,
    textAlign: Any?,
    lineHeight: Any?,
    overflow: Any?,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: Function1<*, *>?,
    style: TextStyle?,
    composer: androidx.compose.runtime.Composer,
    default: Int,
) {
    // The suppression covers the unchecked cast of onTextLayout inside the lambda.
    @Suppress("UNCHECKED_CAST")
    composeIn(composer) {
        // E.g. default 0b10 uses Modifier and ignores the passed modifier. With default 0 and
        // maxLines 2, 2 is passed, while bit 13 set would give Int.MAX_VALUE. A fallback style is
        // LocalTextStyle.current read at this point.
        Text(
            text,
            if (isDefault(default, 1) || modifier == null) Modifier else modifier,
            if (isDefault(default, 2)) androidx.compose.ui.graphics.Color.Unspecified else toColor(color),
            if (isDefault(default, 3)) androidx.compose.ui.unit.TextUnit.Unspecified else toTextUnit(fontSize),
            if (isDefault(default, 4)) null else fontStyle,
            if (isDefault(default, 5)) null else fontWeight,
            if (isDefault(default, 6)) null else fontFamily,
            if (isDefault(default, 7)) androidx.compose.ui.unit.TextUnit.Unspecified else toTextUnit(letterSpacing),
            if (isDefault(default, 8)) null else textDecoration,
            if (isDefault(default, 9)) null else toTextAlign(textAlign),
            if (isDefault(default, 10)) androidx.compose.ui.unit.TextUnit.Unspecified else toTextUnit(lineHeight),
            if (isDefault(default, 11)) TextOverflow.Clip else toTextOverflow(overflow),
            if (isDefault(default, 12)) true else softWrap,
            if (isDefault(default, 13)) Int.MAX_VALUE else maxLines,
            if (isDefault(default, 14)) 1 else minLines,
            if (isDefault(default, 15) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
            if (isDefault(default, 16) || style == null) LocalTextStyle.current else style,
        )
    }
}

/** material Surface(modifier, shape, color, contentColor, border, elevation, content) with a default mask. */
internal fun materialSurface(
    modifier: Modifier?,
    shape: Shape?,
    color: Any?,
    contentColor: Any?,
    border: BorderStroke?,
    elevation: Any?,
    content: Any?,
    composer: androidx.compose.runtime.Composer,
    default: Int,
) {
    composeIn(composer) {
        // The surface color is settled first because the default content color derives from it:
        // with color given and bit 3 set, contentColorFor takes the given color, not the theme's
        // surface.
        val surfaceColor = if (isDefault(default, 2)) MaterialTheme.colors.surface else toColor(color)
        // The defaults applied are RectangleShape, no border and 0.dp elevation.
        Surface(
            if (isDefault(default, 0) || modifier == null) Modifier else modifier,
            if (isDefault(default, 1) || shape == null) RectangleShape else shape,
            surfaceColor,
            if (isDefault(default, 3)) contentColorFor(surfaceColor) else toColor(contentColor),
            if (isDefault(default, 4)) null else border,
            if (isDefault(default, 5)) 0.dp else elevation(elevation),
            content(content),
        )
    }
}

/** material Card(modifier, shape, backgroundColor, contentColor, border, elevation, content) with a default mask. */
internal fun materialCard(
    modifier: Modifier?,
    shape: Shape?,
    backgroundColor: Any?,
    contentColor: Any?,
    border: BorderStroke?,
    elevation: Any?,
    content: Any?,
    composer: androidx.compose.runtime.Composer,
    default: Int,
) {
    composeIn(composer) {
        // As in Surface, the card's default content color follows the chosen background.
        val cardColor = if (isDefault(default, 2)) MaterialTheme.colors.surface else toColor(backgroundColor)
        // Card's defaults differ from Surface's: the shape comes from MaterialTheme.shapes.medium
        // and the elevation is 1.dp.
        Card(
            if (isDefault(default, 0) || modifier == null) Modifier else modifier,
            if (isDefault(default, 1) || shape == null) MaterialTheme.shapes.medium else shape,
            cardColor,
            if (isDefault(default, 3)) contentColorFor(cardColor) else toColor(contentColor),
            if (isDefault(default, 4)) null else border,
            if (isDefault(default, 5)) 1.dp else elevation(elevation),
            content(content),
        )
    }
}

/**
 * material Surface(onClick, modifier, enabled, shape, color, contentColor, border, elevation,
 * interactionSource, content) with a default mask.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun materialClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    color: Any?,
    contentColor: Any?,
    border: BorderStroke?,
    elevation: Any?,
    interactionSource: MutableInteractionSource?,
    content: Any?,
    composer: androidx.compose.runtime.Composer,
    default: Int,
) {
    composeIn(composer) {
        // Bit indices shift by one here because onClick is parameter 0, so color is bit 4 and
        // contentColor bit 5.
        val surfaceColor = if (isDefault(default, 4)) MaterialTheme.colors.surface else toColor(color)
        // onClick has no default bit and is always used. With bit 8 set or a null source, a
        // MutableInteractionSource is remembered in this composition and keeps its identity across
        // recompositions of the same call.
        Surface(
            onClick,
            if (isDefault(default, 1) || modifier == null) Modifier else modifier,
            if (isDefault(default, 2)) true else enabled,
            if (isDefault(default, 3) || shape == null) RectangleShape else shape,
            surfaceColor,
            if (isDefault(default, 5)) contentColorFor(surfaceColor) else toColor(contentColor),
            if (isDefault(default, 6)) null else border,
            if (isDefault(default, 7)) 0.dp else elevation(elevation),
            if (isDefault(default, 8) || interactionSource == null) androidx.compose.runtime.remember { MutableInteractionSource() } else interactionSource,
            content(content),
        )
    }
}
