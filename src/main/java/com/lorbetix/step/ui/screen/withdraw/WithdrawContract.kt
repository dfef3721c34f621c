/*
 * Declares the withdraw screen's state and the events it can emit. UiState.EMPTY is the starting
 * state before anything loads, and NoEnoughCoins counts both as a side effect and as an
 * insufficient-coins outcome.
 */
package com.lorbetix.step.ui.screen.withdraw

import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit

/** State and events of the withdraw screen. */
object WithdrawContract {
    /**
     * The coin balance, the prizes offered (cash for non-organic users, coupons for organic ones)
     * and the coins-to-currency unit of the config they came from.
     */
    data class UiState(
        val coinBalance: Int?,
        val prizes: List<RedeemedPrize>,
        val isOrganic: Boolean?,
        val unit: CoinsExchangeUnit?,
    ) {
        /** Cash prizes are shown with their currency; coupons are not. */
        val showCurrency: Boolean get() = isOrganic == false
        /**
         * isCoupon and extra re-expose isOrganic and coinBalance under other names, nulls
         * included.
         */
        val isCoupon: Boolean? get() = isOrganic
        val extra: Int? get() = coinBalance
        /**
         * Never null: with no loaded unit a fixed fallback unit is used, so the balance card can
         * always compute an amount.
         */
        val exchangeUnit: CoinsExchangeUnit get() = unit ?: CoinsExchangeUnit(100, 1, "$", true)

        companion object {
            // Null balance, no prizes and unknown organic flag; with it, showCurrency is false and
            // the card shows 0 coins.
            val EMPTY = UiState(null, emptyList(), null, null)
        }
    }

    /** A one-shot event of the withdraw screen. */
    sealed interface Event

    /** The balance is below the chosen prize's price. */
    interface InsufficientCoinsOutcome : Event
}

/** What the withdraw screen is asked to open. */
sealed interface WithdrawSideEffect : WithdrawContract.Event {
    data class OpenRedeemedCoupon(val coupon: RedeemedPrize.Coupon) : WithdrawSideEffect
    data class OpenRedeemedCash(val cash: RedeemedPrize.Cash) : WithdrawSideEffect
    data object NoEnoughCoins : WithdrawSideEffect, WithdrawContract.InsufficientCoinsOutcome
}
