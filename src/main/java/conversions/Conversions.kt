/*
 * Helpers for kotlinx-datetime: the start of a date as an Instant, an Instant as a local
 * date-time, and that date-time's day of month.
 */
package conversions

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/** The start of this date in [timeZone]. */
fun LocalDate.toInstant(timeZone: TimeZone): Instant = atStartOfDayIn(timeZone)

/** The local date-time of the end of a range, whose day of month counts the days of the range. */
fun Instant.hoursBetween(timeZone: TimeZone): LocalDateTime = toLocalDateTime(timeZone)

/**
 * Returns the day of month of this date-time; for example, any time on a month's third day gives
 * 3.
 */
fun LocalDateTime.hours(): Int = dayOfMonth
