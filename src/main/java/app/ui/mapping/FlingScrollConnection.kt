package app.ui.mapping

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * Nested scroll connection that turns a fling into a step-wise index change on [state].
 *
 * Scroll deltas are left alone; a fling is consumed whole and its decayed
 * distance, divided by [divisor], gives the number of indices to skip.
 */
class FlingScrollConnection(
    val state: AdShowState
) : NestedScrollConnection {

    /** Reads the vertical velocity component when true, the horizontal one otherwise. */
    var reverse: Boolean? = null

    /** Flips the direction of the index change. */
    var inverted: Boolean? = null

    /** Distance covered by one index step. */
    var divisor: Int? = null

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        state.current()
        return Offset.Zero
    }

    override suspend fun onPreFling(
        available: Velocity
    ): Velocity {

        val index = state.current()

        // A negative index means there is no current item, so the fling is left to the default
        // handling.
        if (index < 0) return super.onPreFling(available)

        // All three settings must be assigned before a fling, or these !! reads throw.
        val reversed = reverse!!

        val length = divisor!!

        val decay = exponentialDecay<Float>(frictionMultiplier = 2f)

        val boundary = inverted!!

        var sign = 0

        if (length > 0) {
            val velocity = if (reversed) available.y else available.x

            // Truncates toward zero: a decayed distance of 250 with divisor 100 skips 2 indices,
            // and anything under one divisor settles back.
            sign = (decay.calculateTargetValue(0f, velocity) / length).toInt()

            if (boundary) {
                sign = -sign
            }
        }

        if (abs(sign) > 0) {
            // Positive velocity lowers the index unless inverted is set.
            state.animateScrollTo(index - sign)
        } else {
            state.animateScrollTo(index)
        }

        // Returning the whole velocity consumes the fling.
        return available
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        return Velocity.Zero
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return Offset.Zero
    }
}
