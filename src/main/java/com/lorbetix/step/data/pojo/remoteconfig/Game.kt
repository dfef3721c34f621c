/*
 * Keeps three lazily built JSON strings of game reward settings, each with a multiplier and a play
 * count; trimIndent strips the shared leading indentation.
 */
package com.lorbetix.step.data.pojo.remoteconfig

/**
 * Four award tiers whose percentages add up to 100: 90+5+4+1.
 */
private val json0 by lazy {
    """
    {
      "award1_coins": 1000,
      "award1_percentage": 90,
      "award2_coins": 2000,
      "award2_percentage": 5,
      "award3_coins": 3000,
      "award3_percentage": 4,
      "award4_coins": 5000,
      "award4_percentage": 1,
      "award_multiplier": 4,
      "play_times": 8
    }
    """.trimIndent()
}

private val json1 by lazy {
    """
    {
      "award_coins": 1000,
      "award_multiplier": 4,
      "play_times": 5
    }
    """.trimIndent()
}

private val json2 by lazy {
    """
    {
      "award_coins": 1500,
      "award_multiplier": 4,
      "play_times": 10
    }
    """.trimIndent()
}
