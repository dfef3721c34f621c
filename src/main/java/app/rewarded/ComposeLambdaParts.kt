/*
 * Gives names to content and text types, and adds small Composer and Transition helpers.
 * StatusIndicator draws a circular progress indicator from loose arguments. A bit mask chooses
 * which of those arguments fall back to the library defaults.
 */
package app.rewarded

import androidx.compose.animation.core.Transition
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Names ComposeLambda uses without importing them.

/** A list item's model, as ComposeLambda.ITEM_CONTENT draws it. */
typealias ContentItem = content.ContentModel

/** material Text's holder. */
typealias TextViews = material.Texts

/** Composer.skipping. */
internal fun Composer.shouldSkip(): Boolean = skipping

/** ComposerImpl.end(isNode): ends the current node (true) or replaceable group (false). */
internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** Transition.Segment's `initial isTransitioningTo target`. */
internal fun Transition.Segment<*>.isTransition(initial: Any?, target: Any?): Boolean =
    initialState == initial && targetState == target

/** material's text-field InputPhase (label transition states). */
enum class InputPhase { Focused, UnfocusedEmpty, UnfocusedNotEmpty }

/** A circular progress indicator (material3 CircularProgressIndicator, R8 form). */
object StatusIndicator {
    /** Bit i of [default] defaults parameter i (colors, stroke width). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(
        modifier: Modifier?, indeterminate: Boolean, progress: Any?, color: Long, trackColor: Long, unused: Long,
        strokeWidth: Float, composer: Composer, changed: Int, default: Int,
    ) = runtime.composeIn(composer) {
        // Bit 3 picks the default color, bit 4 the default track color and bit 6 the default
        // stroke width. For example, a default of 72 (bits 3 and 6) uses the default color and
        // width but the given trackColor. Colors are packed Longs, read back as ULong bits. A null
        // modifier becomes the plain Modifier.
        CircularProgressIndicator(
            modifier = modifier ?: Modifier,
            color = if (runtime.isDefault(default, 3)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            strokeWidth = if (runtime.isDefault(default, 6)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (runtime.isDefault(default, 4)) ProgressIndicatorDefaults.circularIndeterminateTrackColor
                else Color(trackColor.toULong()),
        )
    }
}
