/*
 * Holds two private JSON defaults: five empty url fields, and a disabled flag with a 30-minute
 * delay.
 */
package com.lorbetix.step.data.pojo.remoteconfig;

public final class AppLuckKt {
    private static final String json0 = "{\n  \"url1\": \"\",\n  \"url2\": \"\",\n  \"url3\": \"\",\n  \"url4\": \"\",\n  \"url5\": \"\"\n}";
    private static final String json1 = "{\n  \"enabled\": false,\n  \"enable_after_of_minutes\": 30\n}";
}
