/*
 * Gathers static helpers for Java callers: event logging, the current time and remote config
 * lookup.
 */
package util

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

object Analytics {
    /** The app's event log (app.analytics.Analytics.logEvent). */
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Any? = null) = app.analytics.Analytics.logEvent(name, params)

    /** The app's event log, with parameters. */
    @JvmStatic
    fun logEventWithParams(name: String, params: Any?) = app.analytics.Analytics.logEvent(name, params)

    /** Clock.System.now(). */
    @JvmStatic
    fun now(): Instant = Clock.System.now()

    /** FirebaseRemoteConfig.getValue. */
    @JvmStatic
    fun getRemoteValue(config: FirebaseRemoteConfig, key: String): FirebaseRemoteConfigValue = config.getValue(key)
}
