/*
 * Posts RedeemSucceeded to the screen, then subtracts the view model's pendingAmount from the
 * stored coin balance. It also cancels and clears validationJob, so the next redeem starts without
 * a leftover job.
 */
package redeemcoupon

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class CoinDeductionCollector(
    private val viewModel: RewardViewModel,
    private val scope: SimpleSyntax<RedeemedCouponViewState, Any>
) {

    suspend fun invoke() {
        scope.postSideEffect(RedeemSucceeded)

        // Deduct the coupon's coin price and drop the finished redemption job
        val walletBiz = viewModel.walletBizKv
        walletBiz.coinBalance = walletBiz.coinBalance - viewModel.pendingAmount
        viewModel.validationJob?.cancel()
        viewModel.validationJob = null
    }
}
