/*
 * Builds a period from days, hours and nanoseconds and adds it to an instant, counting days in the
 * given time zone.
 */
package periods

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

fun periodOf(days: Int = 0, hours: Int = 0, nanoseconds: Long = 0L): DateTimePeriod =
    DateTimePeriod(days = days, hours = hours, nanoseconds = nanoseconds)

fun Instant.plusPeriod(period: DateTimePeriod, timeZone: TimeZone): Instant = plus(period, timeZone)
