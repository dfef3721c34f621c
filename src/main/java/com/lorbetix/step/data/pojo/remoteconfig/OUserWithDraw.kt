package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing; names must match config keys
 * exactly.
 */
@Serializable
data class OUserWithDraw(
    val amount1_coins: Int,
    val amount1_off: Int,

    val amount2_coins: Int,
    val amount2_off: Int,

    val amount3_coins: Int,
    val amount3_off: Int,

    val amount4_coins: Int,
    val amount4_off: Int,

    val one_unit_exchange_coins: Int,
    val currency_unit_size: Int,
     val currency_text: String,
     val currency_text_placement_is_start: Boolean
){
    /**
     * Carries only the exchange and currency fields; the four amount tiers are left out.
     */
    val coinsExchangeUnit get() = CoinsExchangeUnit(
        one_unit_exchange_coins,
        currency_unit_size,
        currency_text,
        currency_text_placement_is_start
    )
}
