// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served): a default value, or
// none (then the static default of the type: "" or 0).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""

    fun asLong(): Long = value?.let {
        it.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $it] cannot be converted to a long.")
    } ?: 0L
}
