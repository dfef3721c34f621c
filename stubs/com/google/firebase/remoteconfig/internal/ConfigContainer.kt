// Stand-in for Firebase Remote Config's ConfigContainer (not served): one snapshot of configs with
// its fetch time and metadata, as AppInitializer builds it from the defaults XML.
package com.google.firebase.remoteconfig.internal

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(
    val configs: JSONObject,
    val fetchTime: Date,
    val abtExperiments: JSONArray,
    val personalizationMetadata: JSONObject,
    val templateVersion: Long,
    val rolloutMetadata: JSONArray,
) {
    companion object {
        /** The fetch time of defaults, which were never fetched. */
        @JvmField
        val DEFAULT_FETCH_TIME = Date(0L)
    }
}
