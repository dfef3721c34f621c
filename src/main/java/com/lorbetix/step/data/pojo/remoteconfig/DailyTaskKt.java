/*
 * Holds one private JSON default with coins and multipliers for sign-in, for new users, and for
 * two step tiers at 1000 and 5000 steps.
 */
package com.lorbetix.step.data.pojo.remoteconfig;

public final class DailyTaskKt {
    private static final String json = "{\n  \"sign_in_rewarded_coins\": 1000,\n  \"sign_in_rewarded_multiplier\": 3,\n  \n  \"new_user_rewarded_coins\": 1000,\n  \"new_user_rewarded_multiplier\": 3,\n  \n  \"s1_steps\": 1000,\n  \"s1_rewarded_coins\": 1000,\n  \"s1_rewarded_multiplier\": 3,\n  \n  \"s2_steps\": 5000,\n  \"s2_rewarded_coins\": 1000,\n  \"s2_rewarded_multiplier\": 3\n}";
}
