/*
 * Serializable holder of one string, t, which TaobaoInternetTime.timeMills parses as a Long.
 */
package com.lorbetix.step.androidplatform

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Data(val t: String)
