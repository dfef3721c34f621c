/*
 * Defines an immutable state record for the game 3 screen; since every field is a val, updates
 * produce new instances.
 */
package app.di3

import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.wallet.GameRemaining
import app.proxy.CoroutineHelper

// Screen state of game 3: scratch state, card patterns, remaining plays and wallet data.
data class Game3ViewState(
    val scratchState: ScratchState,
    val scratchPatterns: List<ScratchPattern>,
    val remaining: GameRemaining,
    val remainingLimit: Int,
    val walletCoins: Int?,
    val withdrawEnable: Boolean,
) {
    /**
     * DEFAULT is built once, on first access to the companion, and supplies the starting value for
     * each field.
     */
    companion object {
        /**
         * The patterns are six ScratchPattern entries, one per colour drawable, turned into a list
         * by the helper. walletCoins starts as null, which is kept apart from a balance of zero.
         * The remaining limit starts at 10.
         */
        val DEFAULT = Game3ViewState(
            scratchState = EmptyScratchState,
            scratchPatterns = CoroutineHelper.toPatterns(
                arrayOf(
                    ScratchPattern(R.drawable.img_sc_bule),
                    ScratchPattern(R.drawable.img_sc_green),
                    ScratchPattern(R.drawable.img_sc_orange),
                    ScratchPattern(R.drawable.img_sc_red),
                    ScratchPattern(R.drawable.img_sc_purple),
                    ScratchPattern(R.drawable.img_sc_yellow),
                )
            ),
            remaining = GameRemaining(),
            remainingLimit = 10,
            walletCoins = null,
            withdrawEnable = false,
        )
    }
}
