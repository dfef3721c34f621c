/*
 * Reduces the screen state by copying it with the given coupon, leaving every other field
 * unchanged.
 */
package redeemcoupon

import app.mvi.ReduceScope
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize
import kotlin.jvm.internal.Lambda

class CouponReducer(
    private val coupon: RedeemedPrize.Coupon
) : Lambda<RedeemedCouponViewState>(1), (ReduceScope) -> RedeemedCouponViewState {
    override fun invoke(refillState: ReduceScope): RedeemedCouponViewState {
        // Throws ClassCastException if the state is of another type.
        return (refillState.state as RedeemedCouponViewState).copy(
            coupon = coupon
        )
    }
}
