/*
 * Asks the view model to redeem the coupon, then cancels whatever job it holds, if any, and clears
 * that reference.
 */
package com.lorbetix.step.ui.screen.withdraw

// ── Coupon redeem ───────────────────────────────────────────────────
class RedeemCouponAction(
    private val viewModel: WithdrawViewModel,
    private val coupon: RedeemedPrize.Coupon
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        viewModel.onRedeemCoupon(coupon)
        viewModel.job?.cancel(null)
        viewModel.job = null
    }
}
