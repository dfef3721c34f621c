package redeemcoupon

import app.mvi.IntentScope
import app.mvi.process
import app.prizes.WithdrawViewModel

/**
 * Forwards the loaded prizes to process as a PrizesUpdate.
 */
internal suspend fun IntentScope.onPrizesLoaded(prizesData: WithdrawViewModel) {
    process(PrizesUpdate(prizesData))
}
