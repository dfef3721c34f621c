package com.lorbetix.step.ui.screen.withdraw

class HandleRedeemResult(
    private val onToRedeemedCoupon: (RedeemedPrize.Coupon) -> Unit,
    private val onToRedeemedCash: (RedeemedPrize.Cash) -> Unit,
    private val onInsufficientInCoins: () -> Unit
) : suspend (WithdrawContract.Event) -> Unit {
    override suspend fun invoke(it: WithdrawContract.Event) {
        // Game2Reward's prize is read from its coupon field and goes to the cash callback; other
        // events do nothing.
        when (it) {
            is Game2Result -> onToRedeemedCoupon.invoke(it.coupon)
            is Game2Reward -> onToRedeemedCash.invoke(it.coupon)
            is WithdrawContract.InsufficientCoinsOutcome -> onInsufficientInCoins.invoke()
            else -> {}
        }
    }
}
