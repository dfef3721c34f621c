/*
 * Renders one Int count as text through a four-argument function value taking a scope, the count,
 * a composer and changed flags, which is the shape an animated-content call uses for each target.
 * invoke ignores the scope and the flags and forwards to drawCount, which branches on mode. Mode 0
 * draws the count at a fixed 19.5 sp in the palette count color. Any other mode picks a size from
 * the count and uses a fixed color built from a Long constant.
 */
package app.coins.ui

import kotlin.jvm.internal.Lambda
import palette.Palette
import runtime.Composer
import transition.AnimatedScope
import units.ComposeUtils
import widgets.Texts

class AnimatedCountContent(@JvmField val mode: Int) : Lambda<Unit>(4),
    (AnimatedScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedScope, count: Int, composer: Composer, changed: Int) {
        when (mode) {
            0 -> drawCount(scope, count, composer)
            else -> drawCount(scope, count, composer)
        }
    }

    fun drawCount(scope: AnimatedScope, count: Int, composer: Composer) {
        when (mode) {
            0 -> {
                val text = count.toString()
                val fontSize = ComposeUtils.decimalSp(19.5)
                Texts.text(
                    text, null, Palette.countColor, fontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058
                )
            }

            else -> {
                // Larger counts get a smaller font so the number still fits
                val fontSize = when {
                    // Comparisons are strict: 1,000,000 and 150,000 both get 18 sp, and 10,000
                    // gets 21 sp.
                    count > 1_000_000 -> ComposeUtils.sp(16)
                    count > 100_000 -> ComposeUtils.sp(18)
                    count > 10_000 -> ComposeUtils.sp(20)
                    else -> ComposeUtils.sp(21)
                }
                val text = count.toString()
                val color = androidx.compose.ui.graphics.u113c.㹒(4286120191L)
                Texts.text(
                    text, androidx.compose.foundation.u5dd.㬌(), color, fontSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, null, composer, 432, 3072, 122864
                )
            }
        }
    }

    companion object {
        @JvmField
        val SMALL = AnimatedCountContent(0)

        @JvmField
        val LARGE = AnimatedCountContent(1)
    }
}
