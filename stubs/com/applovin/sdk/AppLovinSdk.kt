// Stand-in for AppLovin's AppLovinSdk (com.applovin:applovin-sdk, closed): no ad server can be
// reached, so initialisation completes at once and reports to the listener on the main thread.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    val settings = AppLovinSdkSettings()
    private var mediationProvider: String? = null
    private var userIdentifier: String? = null

    fun setMediationProvider(provider: String?) {
        mediationProvider = provider
    }

    fun setUserIdentifier(identifier: String?) {
        userIdentifier = identifier
    }

    interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance

        /** Initialises the SDK; the listener hears of it on the main thread. */
        @JvmStatic
        fun initializeSdk(context: Context, listener: SdkInitializationListener?) {
            val configuration = AppLovinSdkConfiguration()
            Handler(Looper.getMainLooper()).post { listener?.onSdkInitialized(configuration) }
        }
    }
}

class AppLovinSdkSettings internal constructor() {
    private var creativeDebuggerEnabled = true

    /**
     * The flag is kept but read by nothing, so no creative debugger ever opens, unlike AppLovin's
     * SDK.
     */
    fun setCreativeDebuggerEnabled(enabled: Boolean) {
        creativeDebuggerEnabled = enabled
    }
}

class AppLovinSdkConfiguration internal constructor()
