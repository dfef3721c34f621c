/*
 * Static logging helpers that all end in app.analytics.Analytics.logEvent. The ad helpers build
 * event names from enum names lowercased with Kotlin's locale-independent lowercase().
 */
package common

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * In logLatency, from must be an epoch-millisecond reading: from 1000 with now at 1450 logs ms =
 * 450.
 */
object Analytics {
    /** The app's event log (app.analytics.Analytics.logEvent). */
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Any? = null) = app.analytics.Analytics.logEvent(name, params)

    /** The app's event log, with parameters. */
    @JvmStatic
    fun logParamsEvent(name: String, params: Any?) = app.analytics.Analytics.logEvent(name, params)

    /** Clock.System.now(). */
    @JvmStatic
    fun now(): Instant = Clock.System.now()

    /** Logs "ad_<stage>_<event>", e.g. ad_app_open_loaded. */
    @JvmStatic
    fun logState(stage: Enum<*>, event: Enum<*>) = logEvent("ad_${stage.name.lowercase()}_${event.name.lowercase()}")

    /** Logs "ad_app_open_<outcome>_latency" with the milliseconds since [from]. */
    @JvmStatic
    fun logLatency(from: Long, outcome: Enum<*>) =
        logEvent("ad_app_open_${outcome.name.lowercase()}_latency", mapOf("ms" to now().toEpochMilliseconds() - from))
}
