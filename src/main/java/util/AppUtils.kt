/*
 * Static helpers for Java callers: event logging, the current instant, remote config values and a
 * clock in seconds.
 */
package util

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

object AppUtils {
    /** The app's event log (app.analytics.Analytics.logEvent). */
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Any? = null) = app.analytics.Analytics.logEvent(name, params)

    /** Clock.System.now(). */
    @JvmStatic
    fun now(): Instant = Clock.System.now()

    /** FirebaseRemoteConfig.getValue. */
    @JvmStatic
    fun remoteValue(config: FirebaseRemoteConfig, key: String): FirebaseRemoteConfigValue = config.getValue(key)
    /** The app's clock (kotlinx Clock.System), read in epoch seconds. */
    @JvmStatic
    fun clock(): SecondsClock = SecondsClock

    /**
     * nowSeconds reads the system clock on every call and floors to whole epoch seconds, so an
     * instant 10.9 s past the epoch gives 10.
     */
    object SecondsClock {
        /** Clock.System.now().epochSeconds. */
        fun nowSeconds(): Long = Clock.System.now().epochSeconds
    }
}
