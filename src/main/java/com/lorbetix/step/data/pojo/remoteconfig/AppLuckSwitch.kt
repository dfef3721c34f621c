/*
 * Serializable config values; fields missing on decode default to false and 30.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class AppLuckSwitch(
    val enabled: Boolean = false,
    val enable_after_of_minutes: Int = 30,
)
