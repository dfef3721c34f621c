// Stand-in for Firebase Remote Config's RemoteConfigComponent (closed to us: not served): holds the
// default FirebaseRemoteConfig instance of the app.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigCacheClient

class RemoteConfigComponent internal constructor(private val context: Context) {
    private val defaultInstance by lazy { FirebaseRemoteConfig(context, ConfigCacheClient()) }

    fun getDefault(): FirebaseRemoteConfig = defaultInstance
}
