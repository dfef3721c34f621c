/*
 * Holds serializable per-bubble reward settings, each a coin amount and a multiplier, and looks
 * them up by bubble number 1 to 4; any field absent from decoded input keeps its built-in default.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class RewardedBubbles(
    private var b1_rewarded_coins: Int = 2000,
    private var b1_rewarded_multiplier: Int = 4,
    private var b2_rewarded_coins: Int = 1000,
    private var b2_rewarded_multiplier: Int = 4,
    private var b3_rewarded_coins: Int = 1500,
    private var b3_rewarded_multiplier: Int = 4,
    private var b4_rewarded_coins: Int = 1500,
    private var b4_rewarded_multiplier: Int = 4
) {
    /**
     * Returns (coins, multiplier) for bubbles 1 to 4, e.g. get(2) gives (1000, 4) with defaults;
     * any other number, such as 0 or 5, yields null.
     */
    fun get(bubble: Int): Pair<Int, Int>? {
        return when(bubble){
            1 -> Pair(b1_rewarded_coins, b1_rewarded_multiplier)
            2 -> Pair(b2_rewarded_coins, b2_rewarded_multiplier)
            3 -> Pair(b3_rewarded_coins, b3_rewarded_multiplier)
            4 -> Pair(b4_rewarded_coins, b4_rewarded_multiplier)
            else -> null
        }
    }

    companion object {
        /**
         * Instance built purely from the constructor defaults.
         */
        val Default = RewardedBubbles()
    }
}
