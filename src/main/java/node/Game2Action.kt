/*
 * Runs the reducer picked by an index against a host's state, returning a copied
 * RedeemPictureViewState.
 */
package node

import app.effect.RedeemPictureViewState
import app.effect.TaskViewModel
import org.orbitmvi.orbit.syntax.IntentContext

/** The release build's merged reducer lambdas (host, index); [index] picks the body. */
class Game2Action(private val host: Any, private val index: Int) :
    (IntentContext<RedeemPictureViewState>) -> RedeemPictureViewState {
    /**
     * Only index 22 has a body; any other index throws IllegalArgumentException when the reducer
     * runs, not when it is built.
     */
    override fun invoke(context: IntentContext<RedeemPictureViewState>): RedeemPictureViewState = when (index) {
        // Redeem pictures: the stored pictures (unlocked or not) and the coin balance.
        22 -> {
            // The host must be a TaskViewModel, or the cast throws ClassCastException.
            val kv = (host as TaskViewModel).walletBizKv
            // copy replaces just the pictures and the coin balance and keeps every other field of
            // the state.
            context.state.copy(redeemPictures = kv.redeemPictures(), coinBalance = kv.coinBalance)
        }
        else -> throw IllegalArgumentException("No reducer $index")
    }
}
