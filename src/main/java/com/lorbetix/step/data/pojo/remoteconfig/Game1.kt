/*
 * Holds ten integer settings, serializable by kotlinx.serialization under the property names; no
 * constructor parameter has a default, so decoding needs every field, and Default gives a fixed
 * instance to fall back on.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class Game1(
    val award1_coins: Int,
    val award1_percentage: Int,
    val award2_coins: Int,
    val award2_percentage: Int,
    val award3_coins: Int,
    val award3_percentage: Int,
    val award4_coins: Int,
    val award4_percentage: Int,
    val award_multiplier: Int,
    val play_times: Int
) {
    companion object {
        /**
         * In Default the four percentages 90, 5, 4 and 1 add up to 100; the class itself checks no
         * range or sum.
         */
        val Default =
            Game1(
                award1_coins = 1000,
                award1_percentage = 90,
                award2_coins = 2000,
                award2_percentage = 5,
                award3_coins = 3000,
                award3_percentage = 4,
                award4_coins = 5000,
                award4_percentage = 1,
                award_multiplier = 4,
                play_times = 8
            )
    }
}
