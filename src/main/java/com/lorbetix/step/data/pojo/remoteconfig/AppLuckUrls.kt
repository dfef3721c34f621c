/*
 * Holds five serializable URL strings; every field has a default, so input missing any of them
 * still decodes.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class AppLuckUrls(
    val url1: String = "",
    val url2: String = "",
    val url3: String = "",
    val url4: String = "",
    val url5: String = ""
)
