/*
 * Serializable pair of interstitial ad intervals in seconds, with defaults of 300 and 150.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class InterstitialAdIntervalSeconds(
    var for_o_user: Int = 300,
    var for_p_user: Int = 150
) {
    companion object {
        val Default = InterstitialAdIntervalSeconds()
    }
}
