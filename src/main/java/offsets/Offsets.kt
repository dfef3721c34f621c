/*
 * Subtracts a calendar period from an instant, counting days in the given time zone.
 */
package offsets

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus

fun Instant.minusPeriod(period: DateTimePeriod, timeZone: TimeZone): Instant = minus(period, timeZone)
