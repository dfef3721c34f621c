/*
 * Holds one private JSON default: 100 coins per 100 steps, with multiplier 10.
 */
package com.lorbetix.step.data.pojo.remoteconfig;

public final class StepExchangeKt {
    private static final String json = "{\n  \"exchange_coins_every_100_steps\": 100,\n  \"exchange_coins_multiplier\": 10\n}";
}
