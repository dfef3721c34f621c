/*
 * A coupon callback whose invoke ignores the coupon and returns Unit.
 */
package redeemcoupon

import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize

object NoOpCouponHandler : (RedeemedPrize.Coupon) -> Unit {
    override fun invoke(coupon: RedeemedPrize.Coupon) = Unit
}
