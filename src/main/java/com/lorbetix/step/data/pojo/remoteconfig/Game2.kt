/*
 * Holds three integer settings, serializable by kotlinx.serialization; no field has a constructor
 * default, so decoding needs all three.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class Game2(
    val award_coins: Int,
    val award_multiplier: Int,
    val play_times: Int
) {
    companion object {
        val Default = Game2(
            award_coins = 1000,
            award_multiplier = 4,
            play_times = 5
        )
    }
}
