/*
 * Restarts one of three composables from stored arguments: the Int dp picks ValueCard,
 * CompactValueCard or Open, and invoke replays that call with the saved size, value and scale.
 * Each call passes changed through updateChangedFlags with its lowest bit set, and passes mask
 * unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.coins.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.rewarded.RewardedOpener
import app.widgets.Open
import kotlin.jvm.internal.Lambda

class FloatArgLambda private constructor(
    @JvmField val dp: Int,
    @JvmField val size: Float,
    @JvmField val value: Any,
    @JvmField val scale: Modifier,
    @JvmField val changed: Int,
    @JvmField val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The caller supplies dp, and it must be 0 or 1 here, since any other value routes to Open,
     * which casts value to RewardedOpener.
     */
    constructor(size: Float, value: Function0<*>, scale: Modifier, changed: Int, mask: Int, dp: Int) :
        this(dp, size, value, scale, changed, mask)

    /**
     * Fixes dp at 2, so render reaches Open.
     */
    constructor(value: RewardedOpener, scale: Modifier, size: Float, changed: Int, mask: Int) :
        this(2, size, value, scale, changed, mask)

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
            0 -> ValueCard(size, value as Function0<*>, scale, composer, updateChangedFlags(changed or 1), mask)
            1 -> CompactValueCard(size, value as Function0<*>, scale, composer, updateChangedFlags(changed or 1), mask)
            else -> Open(value as RewardedOpener, scale, size, composer, updateChangedFlags(changed or 1), mask)
        }
    }
}
