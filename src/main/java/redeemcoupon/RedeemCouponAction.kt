/*
 * Redeems a coupon by starting a CouponRedeemIntent through the view model's intent.
 */
package redeemcoupon

import app.mvi.intent
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize

internal suspend fun RewardViewModel.redeemCoupon(coupon: RedeemedPrize.Coupon) {
    intent(CouponRedeemIntent(this, coupon, null))
}
