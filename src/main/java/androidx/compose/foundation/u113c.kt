/*
 * Static entry points that let callers holding a Composer and an Int mask use Compose foundation's
 * Image, rememberScrollState, verticalScroll and background. The composable calls run inside
 * composeIn with the given composer. The modifier helpers only extend the Modifier they get and
 * need no composition. background accepts only a Color or a Brush and throws
 * IllegalArgumentException for anything else, null included.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import runtime.composeIn
import runtime.isDefault

/** R8 holder of foundation functions (ImageKt, ScrollKt, BackgroundKt). */
@Suppress("FunctionName", "NonAsciiCharacters")
object u113c {

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter);
     * bits 2..6 of [default] give modifier..colorFilter their defaults.
     */
    @JvmStatic
    fun ཙ(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // An argument takes Image's default when isDefault reports its index, and modifier,
        // alignment and contentScale also fall back when null. So a default with bits 2 and 4 set
        // gives plain Modifier and ContentScale.Fit whatever was passed.
        composeIn(composer) {
            // contentDescription is passed through unchanged, and null marks the image as
            // decorative to accessibility.
            Image(
                painter,
                contentDescription,
                if (isDefault(default, 2) || modifier == null) Modifier else modifier,
                if (isDefault(default, 3) || alignment == null) Alignment.Center else alignment,
                if (isDefault(default, 4) || contentScale == null) ContentScale.Fit else contentScale,
                if (isDefault(default, 5)) DefaultAlpha else alpha,
                if (isDefault(default, 6)) null else colorFilter,
            )
        }
    }

    /** rememberScrollState(). */
    @JvmStatic
    fun ᆒ(composer: Composer): ScrollState = composeIn(composer) { rememberScrollState() }

    /** Modifier.verticalScroll(state). */
    @JvmStatic
    fun ἅ(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** Modifier.background(color), or background(brush) for a Brush. */
    @JvmStatic
    fun 㹒(modifier: Modifier, color: Any?): Modifier = when (color) {
        is Color -> modifier.background(color)
        is Brush -> modifier.background(color)
        else -> throw IllegalArgumentException("not a background: $color")
    }
}
