/*
 * Starts a coupon redemption. It stores the coupon's coinPrice as pendingAmount, which
 * CoinDeductionCollector later subtracts, then reduces state with ScratchRange built from the
 * coupon.
 */
package redeemcoupon

import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class RedeemCouponCollector(
    private val viewModel: RewardViewModel,
    private val coupon: RedeemedPrize.Coupon
) {

    suspend fun invoke(scope: SimpleSyntax<RedeemedCouponViewState, Any>) {
        viewModel.pendingAmount = coupon.coinPrice
        scope.reduce(ScratchRange(coupon))
    }
}
