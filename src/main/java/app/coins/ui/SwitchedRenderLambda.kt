/*
 * Replays one of three composable calls, OptionItem, ContentItem or app.jvm.ua0a.ⴞ, with a new
 * Composer, picked by the dp value each constructor fixes. The constructors store their arguments
 * in different field slots, and render casts any and diff back to the types its branch expects.
 * boolean and size are passed in the order each branch's target takes them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.coins.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.items.ContentItem
import app.items.ItemState
import app.options.OptionItem
import kotlin.jvm.internal.Lambda

class SwitchedRenderLambda private constructor(
    @JvmField val dp: Int,
    @JvmField val value: Int,
    @JvmField val any: Any,
    @JvmField val diff: Any,
    @JvmField val size: Modifier,
    @JvmField val boolean: Boolean,
    @JvmField val changed: Int,
    @JvmField val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * dp 2 reaches the else branch, where any is the Function1 and diff the Function3.
     */
    constructor(
        value: Int,
        any: Function1<*, *>,
        diff: Function3<*, *, *, *>,
        size: Modifier,
        boolean: Boolean,
        changed: Int,
        mask: Int
    ) : this(2, value, any, diff, size, boolean, changed, mask)

    /**
     * dp 0: the String lands in diff and the Function1 in any, matching the OptionItem branch.
     */
    constructor(
        diff: String,
        value: Int,
        any: Function1<*, *>,
        size: Modifier,
        boolean: Boolean,
        changed: Int,
        mask: Int
    ) : this(0, value, any, diff, size, boolean, changed, mask)

    /**
     * dp 1: diff holds the Function2 and any the ItemState for ContentItem.
     */
    constructor(
        diff: Function2<*, *, *>,
        any: ItemState,
        value: Int,
        boolean: Boolean,
        size: Modifier,
        changed: Int,
        mask: Int
    ) : this(1, value, any, diff, size, boolean, changed, mask)

    override fun invoke(composer: Composer, s: Int) {
        when (dp) {
            0 -> render(composer, s)
            1 -> render(composer, s)
            else -> render(composer, s)
        }
    }

    // Re-invokes the composable selected by dp with the stored arguments
    fun render(composer: Composer, s: Int) {
        when (dp) {
            0 -> OptionItem(diff as String, value, any as Function1<*, *>, size, boolean, composer, updateChangedFlags(changed or 1), mask)
            1 -> ContentItem(diff as Function2<*, *, *>, any as ItemState, value, boolean, size, composer, updateChangedFlags(changed or 1), mask)
            else -> app.jvm.ua0a.ⴞ(value, any as Function1<*, *>, diff as Function3<*, *, *, *>, size, boolean, composer, updateChangedFlags(changed or 1), mask)
        }
    }
}
