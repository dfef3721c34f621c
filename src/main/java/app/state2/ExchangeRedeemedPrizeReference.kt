/*
 * Handles exchanging a redeemed prize for a WithdrawViewModel. For a Cash or Coupon prize it
 * compares the wallet's coin balance with the prize's coin price: too few coins hands a
 * RefreshWalletCoroutine to u4ab, enough coins launches a redeem job in the view model's scope.
 * Other prize kinds do nothing.
 */
package app.state2

import app.executors.RangeMath
import builders.CyclicBarrierExecutor
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.ui.screen.withdraw.RedeemCashLambda
import com.lorbetix.step.ui.screen.withdraw.RedeemCouponCoroutine
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize
import com.lorbetix.step.ui.screen.withdraw.WithdrawDelayLambda
import com.lorbetix.step.ui.screen.withdraw.WithdrawViewModel
import com.lorbetix.step.ui.screen.withdraw.RefreshWalletCoroutine
import app.jvm.u4ab

// Reference to WithdrawViewModel.onExchangeRedeemedPrize, with that method's body inlined.
class ExchangeRedeemedPrizeReference(
    private val receiver: WithdrawViewModel
) : (RedeemedPrize, String) -> Unit {
    override fun invoke(prize: RedeemedPrize, exchangeFrom: String) {
        val kv: WalletBizKv = receiver.walletBizKv
        if (prize is RedeemedPrize.Cash) {
            val n = kv.coinBalance
            // An equal balance counts as enough: a balance of 100 against a price of 100 goes on
            // to redeem, while 99 does not.
            if (n < prize.coinPrice) {
                u4ab.ޒ(receiver, RefreshWalletCoroutine(null))
            } else {
                // The earlier job is cancelled before the new one is stored in receiver.job, so a
                // redeem started here replaces any earlier one held there and the next call can
                // cancel it in turn.
                receiver.job?.cancel(null)
                val coroutineScope = RangeMath.viewModelScope(receiver)
                receiver.job = CyclicBarrierExecutor.launch(coroutineScope, null, null, RedeemCashLambda(receiver, exchangeFrom, prize), 3)
            }
        } else if (prize is RedeemedPrize.Coupon) {
            val n = kv.coinBalance
            if (n < prize.coinPrice) {
                u4ab.ޒ(receiver, RefreshWalletCoroutine(null))
            } else {
                receiver.job?.cancel(null)
                val coroutineScope = RangeMath.viewModelScope(receiver)
                receiver.job = CyclicBarrierExecutor.launch(coroutineScope, null, null, RedeemCouponCoroutine(receiver, exchangeFrom, prize, null), 3)
            }
        }
    }
}
