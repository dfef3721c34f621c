/*
 * Serializable holder for four coins-to-amount pairs plus exchange and currency-display settings;
 * the last four of these are bundled into a CoinsExchangeUnit when asked for.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class PUserWithDraw(
    val amount1_coins: Int,
    val amount1_amount: Int,
    val amount2_coins: Int,
    val amount2_amount: Int,
    val amount3_coins: Int,
    val amount3_amount: Int,
    val amount4_coins: Int,
    val amount4_amount: Int,
    val one_unit_exchange_coins: Int,
    val currency_unit_size: Int,
    val currency_text: String,
    val currency_text_placement_is_start: Boolean
) {
    /**
     * Built anew on every read from the last four constructor fields only; the four amount tiers
     * play no part in it.
     */
    val coinsExchangeUnit: CoinsExchangeUnit
        get() {
            return CoinsExchangeUnit(
                this.one_unit_exchange_coins,
                this.currency_unit_size,
                this.currency_text,
                this.currency_text_placement_is_start
            )
        }
}
