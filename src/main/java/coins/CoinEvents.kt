package coins

import ads.reward.Game2Flows
import kotlinx.coroutines.flow.Flow

/** Coin events of the reward dialogs. */
object CoinEvents {
    /** The rewarded ad of the exchange dialog was watched to its end ([Game2Flows.adFinished]). */
    val exchangeRewarded: Flow<Unit> get() = Game2Flows.adFinished
}

/** The rewarded ad a reward dialog waits on has finished; the dialogs clear their loading flag on it. */
val dispatcher: Flow<Unit> get() = Game2Flows.adFinished
