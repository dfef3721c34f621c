/*
 * Holds the same three required serializable integers as Game2, with Default set to award_coins
 * 1500, award_multiplier 4 and play_times 10.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class Game3(
    val award_coins: Int,
    val award_multiplier: Int,
    val play_times: Int
) {
    companion object {
        val Default =
            Game3(
                award_coins = 1500,
                award_multiplier = 4,
                play_times = 10
            )
    }
}
