/*
 * A serializable attribution record whose fields all default to empty strings.
 */
package com.lorbetix.step.androidplatform.biz

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TenjinAttribution(
    val adNetwork: String = "",
    val campaignName: String = "",
    val campaignId: String = "",
) {

    /**
     * A network name made only of whitespace counts as empty.
     */
    val isEmpty: Boolean
        get() = adNetwork.trim().isEmpty()

    /**
     * The check ignores case but not whitespace, so "  " is empty yet not organic.
     */
    val isOrganic: Boolean
        get() = adNetwork.lowercase() == "organic" || adNetwork.isEmpty()
}
