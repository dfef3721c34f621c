/*
 * Suspends on the holder's resumeState.wait with the wait value and Game2Reward.DEFAULT.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import androidx.compose.ui.unit.Velocity as Game2Reward

class DelayedRefreshCoroutine(
    @JvmField val isUnconstrained: Boolean,
    @JvmField val holder: ViewHolder,
    @JvmField val wait: Long
) {
    suspend fun run() {
        // isUnconstrained only swaps the argument order, which picks between the two wait
        // overloads.
        if (!isUnconstrained) {
            holder.resumeState.wait(Game2Reward.DEFAULT, wait)
        } else {
            holder.resumeState.wait(wait, Game2Reward.DEFAULT)
        }
    }
}
