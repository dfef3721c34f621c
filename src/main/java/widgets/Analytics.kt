/*
 * Forwards calls that carry their own Composer and change masks into foundation composables. Each
 * method hands its body to runtime.composeIn with the given composer. LazyList reaches
 * foundation's internal list, which the file-wide suppression lets this file call. ContentItem
 * wraps a model's content in a Box.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package widgets

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Static holder of foundation composables that decompiled code calls with an explicit Composer. */
object Analytics {
    /** foundation's internal LazyList, the body of LazyColumn/LazyRow. */
    @JvmStatic
    fun LazyList(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        isVertical: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        beyondBoundsItemCount: Int,
        horizontalAlignment: Alignment.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        verticalAlignment: Alignment.Vertical?,
        horizontalArrangement: Arrangement.Horizontal?,
        content: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) = runtime.composeIn(composer) {
        // The content arrives as an untyped Function1. A receiver lambda LazyListScope.() -> Unit
        // is also a one-argument function at run time, with its receiver as that argument, so the
        // cast lets the list call it as its item builder.
        androidx.compose.foundation.lazy.LazyList(
            modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
            beyondBoundsItemCount, horizontalAlignment, verticalArrangement, verticalAlignment,
            horizontalArrangement, runtime.uncheckedCast<LazyListScope.() -> Unit>(content)
        )
    }

    /** A list item drawing [model]'s content in a Box of [modifier]; bit 1 of [default] defaults the modifier. */
    @JvmStatic
    fun ContentItem(model: content.ContentModel?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
            // A null modifier falls back to the plain Modifier even when the default bit is clear.
            androidx.compose.foundation.layout.Box(if (runtime.isDefault(default, 1) || modifier == null) Modifier else modifier) {
                // A null model or null content leaves the Box empty.
                model?.content?.invoke()
            }
        }
}
