package app.time

import calendar.Analytics
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/** kotlinx-datetime Clock.System.now(). */
fun now(): Instant = Clock.System.now()

/** The first moment of the month that holds this instant in [timeZone]. */
fun Instant.startOfMonth(timeZone: TimeZone): Instant = Analytics.startOfMonth(this, timeZone)
