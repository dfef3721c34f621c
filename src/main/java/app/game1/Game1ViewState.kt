/*
 * Immutable UI state for game 1, with a default Empty value.
 */
package app.game1

import com.lorbetix.step.data.pojo.wallet.GameRemaining

data class Game1ViewState(
    val walletCoins: Int?,
    val remaining: GameRemaining,
    val remainingLimit: Int,
    val wheelItemsWithAward: List<WheelItemWithAward>,
    val index: Int,
    val rotateToIndex: Int,
    val enabled: Boolean,
    val withdrawEnable: Boolean
) {
    companion object {
        /**
         * Initial state: coins unknown (null), default remaining counts, limit 8, no wheel items,
         * both indices at 0, and the wheel and withdrawal disabled.
         */
        val Empty = Game1ViewState(
            walletCoins = null,
            remaining = GameRemaining(),
            remainingLimit = 8,
            wheelItemsWithAward = emptyList(),
            index = 0,
            rotateToIndex = 0,
            enabled = false,
            withdrawEnable = false
        )
    }
}
