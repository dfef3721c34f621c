// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served): no backend, so values
// are the defaults put into [defaultsCache] (AppInitializer parses res/xml/remote_config_defaults.xml
// into it), or the static default of the type; fetchAndActivate succeeds and changes nothing.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient

class FirebaseRemoteConfig internal constructor(
    val context: Context,
    val defaultsCache: ConfigCacheClient,
) {
    fun getValue(key: String): FirebaseRemoteConfigValue {
        val defaults = defaultsCache.get()?.configs
        return FirebaseRemoteConfigValue(if (defaults != null && defaults.has(key)) defaults.getString(key) else null)
    }

    /** Completes with false: no newer config was fetched, so none was activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The value of [key] as a long (0 when there is none). */
    fun getLong(key: String): Long = getValue(key).asLong()

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
    }
}
