/*
 * Holds one private JSON default for four bubbles worth 2000, 1000, 1500 and 1500 coins, each with
 * multiplier 4.
 */
package com.lorbetix.step.data.pojo.remoteconfig;

public final class RewardedBubblesKt {
    private static final String json = "{\n  \"b1_rewarded_coins\": 2000,\n  \"b1_rewarded_multiplier\": 4,\n  \"b2_rewarded_coins\": 1000,\n  \"b2_rewarded_multiplier\": 4,\n  \"b3_rewarded_coins\": 1500,\n  \"b3_rewarded_multiplier\": 4,\n  \"b4_rewarded_coins\": 1500,\n  \"b4_rewarded_multiplier\": 4\n}";
}
