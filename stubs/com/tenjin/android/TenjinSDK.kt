// Stand-in for Tenjin's TenjinSDK (com.tenjin.android; closed SDK): no attribution server can be
// reached, so attribution answers "organic" unless a test sets it with setAttributionInfoForTest;
// events are written to logcat. The installation id is made once and kept in the app's preferences.
package com.tenjin.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.applovin.mediation.MaxAd
import java.util.UUID
import org.json.JSONObject

class TenjinSDK private constructor(private val context: Context) {
    private var appStore = AppStoreType.unspecified

    enum class AppStoreType { unspecified, googleplay }

    val analyticsInstallationId: String
        get() {
            val prefs = context.getSharedPreferences("tenjin_sdk", Context.MODE_PRIVATE)
            return synchronized(prefs) {
                prefs.getString("installation_id", null)
                    ?: UUID.randomUUID().toString().also { prefs.edit().putString("installation_id", it).apply() }
            }
        }

    fun setAppStore(type: AppStoreType) {
        appStore = type
    }

    /** Starts the session; the stand-in has no server to send the open event to. */
    fun connect() {
        Log.i(TAG, "connect: store=$appStore installationId=$analyticsInstallationId")
    }

    /** Answers on the main thread with the install's attribution: organic unless a test set one. */
    fun getAttributionInfo(callback: AttributionInfoCallback) {
        val info = HashMap(attributionForTest ?: mapOf("ad_network" to "organic"))
        Handler(Looper.getMainLooper()).post { callback.onSuccess(info) }
    }

    fun eventAdImpressionAppLovin(ad: MaxAd) {
        Log.i(TAG, "ad impression applovin: ${ad.format.label} ${ad.networkName} ${ad.adUnitId} revenue=${ad.revenue}")
    }

    fun eventAdImpression(network: String, json: JSONObject) {
        Log.i(TAG, "ad impression $network: $json")
    }

    companion object {
        private const val TAG = "TenjinSDK"
        private var instance: TenjinSDK? = null

        @Volatile
        private var attributionForTest: Map<String, String>? = null

        /** [apiKey] would identify the app to Tenjin's server; there is none here. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, apiKey: String): TenjinSDK {
            val appContext = context.applicationContext ?: context
            return instance?.takeIf { it.context === appContext } ?: TenjinSDK(appContext).also { instance = it }
        }

        /** Test only: the attribution that getAttributionInfo reports; null restores "organic". */
        @VisibleForTesting
        @JvmStatic
        fun setAttributionInfoForTest(info: Map<String, String>?) {
            attributionForTest = info
        }
    }
}
