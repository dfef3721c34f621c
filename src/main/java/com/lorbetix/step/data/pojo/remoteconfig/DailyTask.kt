/*
 * Holds remote-config reward values: coins and multipliers for sign-in and new users, plus two
 * step thresholds with their own rewards.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so the kotlinx.serialization decoder requires every key,
 * matched by these exact property names.
 */
@Serializable
data class DailyTask(
    val sign_in_rewarded_coins: Int,
    val sign_in_rewarded_multiplier: Int,

    val new_user_rewarded_coins: Int,
    val new_user_rewarded_multiplier: Int,

    val s1_steps: Int,
    val s1_rewarded_coins: Int,
    val s1_rewarded_multiplier: Int,

    val s2_steps: Int,
    val s2_rewarded_coins: Int,

    val s2_rewarded_multiplier: Int,
)
