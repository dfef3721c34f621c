package redeemcoupon

import app.coroutines.limitedDispatcher
import app.mvi.IntentScope
import app.tracking.AppDispatchers
import kotlinx.coroutines.withContext

suspend fun RewardViewModel.giftCard(giftCardCoroutineScope: IntentScope) {
    // The event is logged before the load, so it is recorded even if the fetch throws.
    tracker.logEvent("RedeemedGiftCard")
    // Loads the gift cards on a dispatcher limited to one worker.
    withContext(
        limitedDispatcher(AppDispatchers.background, 1),
        GiftCardFetch(this, null, giftCardCoroutineScope)
    )
}
