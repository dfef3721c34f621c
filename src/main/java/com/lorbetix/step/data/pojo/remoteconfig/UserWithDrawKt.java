/*
 * Holds two private JSON defaults, one per user group. Each has four coin tiers from 1000 to 4000,
 * an exchange of 100 coins per unit, and a "$" currency text placed at the start.
 */
package com.lorbetix.step.data.pojo.remoteconfig;

public final class UserWithDrawKt {
    /**
     * Each tier pairs its coin count with an off value, from 11 for 1000 coins up to 14 for 4000.
     */
    private static final String OUserWithDrawJSON = "{\n  \"amount1_coins\": 1000,\n  \"amount1_off\": 11,\n  \"amount2_coins\": 2000,\n  \"amount2_off\": 12,\n  \"amount3_coins\": 3000,\n  \"amount3_off\": 13,\n  \"amount4_coins\": 4000,\n  \"amount4_off\": 14,\n  \"one_unit_exchange_coins\": 100,\n  \"currency_unit_size\": 1,\n  \"val currency_text\": \"$\",\n  \"currency_text_placement_is_start\": true\n}";
    /**
     * Each tier's amount equals its coin count; for example, 2000 coins map to 2000.
     */
    private static final String PUserWithDrawJSON = "{\n  \"amount1_coins\": 1000,\n  \"amount1_amount\": 1000,\n  \"amount2_coins\": 2000,\n  \"amount2_amount\": 2000,\n  \"amount3_coins\": 3000,\n  \"amount3_amount\": 3000,\n  \"amount4_coins\": 4000,\n  \"amount4_amount\": 4000,\n  \"one_unit_exchange_coins\": 100,\n  \"currency_unit_size\": 1,\n  \"currency_text\": \"$\",\n  \"currency_text_placement_is_start\": true\n}";
}
