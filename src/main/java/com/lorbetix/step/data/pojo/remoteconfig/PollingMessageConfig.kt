/*
 * Serializable holder of two minute counts; its property names double as the serialized keys.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class PollingMessageConfig(
    val first_push_after_of_minutes: Int,
    val push_interval_of_minutes: Int
)
