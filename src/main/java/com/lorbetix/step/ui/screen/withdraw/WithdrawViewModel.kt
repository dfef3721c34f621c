/*
 * Holds the withdraw screen's orbit container, starting from UiState.EMPTY. preloadRewardedAd
 * fills the state from LoadPrizeList. A prize tap goes to ExchangeRedeemedPrizeReference, which is
 * handed this view model. redeemCash and onRedeemCoupon turn a chosen prize into a side effect
 * that opens its screen, and redeemCashTo takes the coins from walletBizKv at once and then
 * refreshes the state's balance.
 */
package com.lorbetix.step.ui.screen.withdraw

import ads.reward.PreferencesStore
import android.content.Context
import androidx.lifecycle.ViewModel
import app.remote.AccountRepository
import app.remote.DataRepository
import app.state2.ExchangeRedeemedPrizeReference
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The withdraw screen's view model: loads the balance and prizes, and on a prize tap with enough
 * coins shows a rewarded ad and then opens the prize's redeem screen. Coins are deducted only
 * when the redeem screen redeems (nothing is sent to any server).
 */
class WithdrawViewModel(
    walletKv: WalletBizKv,
    val userOperateKv: UserOperateDataKv,
    dataRepository: DataRepository,
    prefs: PreferencesStore,
    accountRepository: AccountRepository,
) : ViewModel(), ContainerHost<WithdrawContract.UiState, WithdrawSideEffect> {
    val walletBizKv = walletKv
    /**
     * Reads walletBizKv on each access, so it is the same store under a second name.
     */
    val coinRepository get() = walletBizKv
    val tenjinHelper = accountRepository
    val remoteConfigHelper = dataRepository
    val rewardedAdHelper = prefs

    /** The running redemption (ad wait), at most one. */
    var job: Job? = null

    override val container = container<WithdrawContract.UiState, WithdrawSideEffect>(WithdrawContract.UiState.EMPTY)

    /** Preloads the rewarded ad shown before a redeem, and refreshes the balance and prizes. */
    fun preloadRewardedAd(context: Context) {
        rewardedAdHelper.preload()
        intent {
            // Every state LoadPrizeList emits replaces the whole state, so the last emission wins;
            // calling this again starts a second load.
            LoadPrizeList(this@WithdrawViewModel, context).invoke(FlowCollector { loaded -> reduce { loaded } })
        }
    }

    /** A tap on the prize at [index]. */
    fun onPrizeClick(index: Int, prize: RedeemedPrize) {
        val kind = if (prize is RedeemedPrize.Cash) "withdraw_cash" else "withdraw_coupon"
        // The tag counts from one: the first cash prize (index 0) becomes withdraw_cash1 and the
        // third coupon withdraw_coupon3.
        ExchangeRedeemedPrizeReference(this).invoke(prize, "$kind${index + 1}")
    }

    /** After the ad: opens the cash redeem screen. */
    fun redeemCash(cash: RedeemedPrize.Cash) {
        // The side effect runs in the container's own intent, queued before job is cancelled, so
        // cancelling the redemption does not drop it.
        intent { postSideEffect(WithdrawSideEffect.OpenRedeemedCash(cash)) }
        job?.cancel()
        job = null
    }

    /** After the ad: opens the coupon redeem screen. */
    fun onRedeemCoupon(coupon: RedeemedPrize.Coupon) {
        intent { postSideEffect(WithdrawSideEffect.OpenRedeemedCoupon(coupon)) }
    }

    /**
     * Redeems [cash] to the PayPal [account]: a blank account or a balance below the price is
     * refused (false); otherwise the price is deducted and true returned.
     */
    fun redeemCashTo(cash: RedeemedPrize.Cash, account: String): Boolean {
        if (account.isBlank() || walletBizKv.coinBalance < cash.coinPrice) return false
        walletBizKv.coinBalance = walletBizKv.coinBalance - cash.coinPrice
        // The store is already updated when this returns; the state copy follows in an intent.
        // E.g. balance 5000 with price 3000 leaves 2000 and returns true; price 6000 returns false
        // and changes nothing.
        intent { reduce { state.copy(coinBalance = walletBizKv.coinBalance) } }
        return true
    }
}
