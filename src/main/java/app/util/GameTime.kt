package app.util

import kotlinx.datetime.Instant

/** The start of today (app.analytics.Analytics.dateOf(now)), the key of a day's remaining plays. */
fun nowMillis(): Long = app.analytics.Analytics.dateOf(app.analytics.Analytics.now()).toEpochMilliseconds()

/** kotlinx Instant.fromEpochMilliseconds. */
fun Long.toInstant(): Instant = Instant.fromEpochMilliseconds(this)

/** The app's event log (app.analytics.Analytics.logEvent). */
fun logEvent(name: String) = app.analytics.Analytics.logEvent(name)
