package app.ui

import units.Game2Reward

class DelayedRefreshCoroutine(
    @JvmField val isUnconstrained: Boolean,
    @JvmField val holder: ViewHolder,
    @JvmField val wait: Long
) {
    suspend fun run() {
        // The flag chooses whether wait goes first or second, with DEFAULT filling the other slot.
        if (!isUnconstrained) {
            holder.resumeState.wait(Game2Reward.DEFAULT, wait)
        } else {
            holder.resumeState.wait(wait, Game2Reward.DEFAULT)
        }
    }
}
