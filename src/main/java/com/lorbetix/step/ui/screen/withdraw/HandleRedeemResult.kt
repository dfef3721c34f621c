/*
 * Routes one-off screen events to navigation callbacks: a redeemed-coupon or redeemed-cash side
 * effect passes its prize on, an insufficient-coins outcome fires its callback, and any other
 * event is ignored.
 */
package com.lorbetix.step.ui.screen.withdraw

class HandleRedeemResult(
    private val onToRedeemedCoupon: (RedeemedPrize.Coupon) -> Unit,
    private val onToRedeemedCash: (RedeemedPrize.Cash) -> Unit,
    private val onInsufficientInCoins: () -> Unit
) : suspend (WithdrawContract.Event) -> Unit {
    override suspend fun invoke(it: WithdrawContract.Event) {
        when (it) {
            is WithdrawSideEffect.OpenRedeemedCoupon -> onToRedeemedCoupon.invoke(it.coupon)
            is WithdrawSideEffect.OpenRedeemedCash -> onToRedeemedCash.invoke(it.cash)
            is WithdrawContract.InsufficientCoinsOutcome -> onInsufficientInCoins.invoke()
            else -> {}
        }
    }
}
