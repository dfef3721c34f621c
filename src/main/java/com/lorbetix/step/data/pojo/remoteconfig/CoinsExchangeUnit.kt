/*
 * Pairs a coin count per exchange unit with a currency unit size, currency text and that text's
 * placement.
 */
package com.lorbetix.step.data.pojo.remoteconfig

data class CoinsExchangeUnit(
    val one_unit_exchange_coins: Int,
    val currency_unit_size: Int,
    val currency_text: String,
    val currency_text_placement_is_start: Boolean
)
