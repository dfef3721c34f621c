// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common): the app has no
// google-services.json and no Firebase backend, so the default app wraps the running Application
// (as FirebaseInitProvider would) and serves the one component the app asks for, Remote Config.
package com.google.firebase

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.RemoteConfigComponent

class FirebaseApp private constructor(val applicationContext: Context) {
    private val remoteConfigComponent by lazy { RemoteConfigComponent(applicationContext) }

    /** The component of [type]; only Remote Config is served. */
    fun <T> get(type: Class<T>): T = when (type) {
        RemoteConfigComponent::class.java -> type.cast(remoteConfigComponent)
        else -> throw IllegalArgumentException("Firebase component ${type.name} is not available")
    }

    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp {
            val application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application?
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
            return instance?.takeIf { it.applicationContext === application }
                ?: FirebaseApp(application).also { instance = it }
        }
    }
}
