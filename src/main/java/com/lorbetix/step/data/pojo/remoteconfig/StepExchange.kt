/*
 * Serializable step-exchange coin amount and multiplier, both required since neither has a
 * default.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class StepExchange(
    val exchange_coins_every_100_steps: Int,
    val exchange_coins_multiplier: Int
)
