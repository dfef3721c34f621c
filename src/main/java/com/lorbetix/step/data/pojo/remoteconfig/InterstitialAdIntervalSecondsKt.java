/*
 * Holds one private JSON default with two interval values, 300 and 150.
 */
package com.lorbetix.step.data.pojo.remoteconfig;

public final class InterstitialAdIntervalSecondsKt {
    private static final String json = "{\n  \"for_o_user\": 300,\n  \"for_p_user\": 150\n}";
}
