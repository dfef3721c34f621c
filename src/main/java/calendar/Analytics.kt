package calendar

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.nanoseconds

/** Day, week (Sunday first) and month bounds of an instant in a time zone. */
object Analytics {
    fun now(): Instant = Clock.System.now()

    fun dateOf(instant: Instant, timeZone: TimeZone): LocalDate = instant.toLocalDateTime(timeZone).date

    fun startOfDay(instant: Instant, timeZone: TimeZone): Instant = dateOf(instant, timeZone).atStartOfDayIn(timeZone)

    /** The start of the next day: records before it belong to the day. */
    fun endOfDay(instant: Instant, timeZone: TimeZone): Instant =
        dateOf(instant, timeZone).plus(DatePeriod(days = 1)).atStartOfDayIn(timeZone)

    /** The first day of the week (Sunday) that holds the instant. */
    fun dateRangeStart(instant: Instant, timeZone: TimeZone): LocalDate {
        val date = dateOf(instant, timeZone)
        return date.minus(DatePeriod(days = date.dayOfWeek.ordinal.plus(1) % 7))
    }

    /** The day after the week that holds the instant. */
    fun dateRangeEnd(instant: Instant, timeZone: TimeZone): LocalDate =
        dateRangeStart(instant, timeZone).plus(DatePeriod(days = 7))

    /** The start of the month that holds the instant. */
    fun startOfRange(instant: Instant, timeZone: TimeZone): Instant {
        val date = dateOf(instant, timeZone)
        return LocalDate(date.year, date.month, 1).atStartOfDayIn(timeZone)
    }

    /** The last nanosecond of the month that holds the instant. */
    fun endOfRange(instant: Instant, timeZone: TimeZone): Instant {
        val date = dateOf(instant, timeZone)
        return LocalDate(date.year, date.month, 1).plus(DatePeriod(months = 1)).atStartOfDayIn(timeZone) - 1.nanoseconds
    }

    /** The start of the week (Sunday) that holds the instant: [dateRangeStart] at its first moment. */
    fun startOfWeek(instant: Instant, timeZone: TimeZone): Instant =
        dateRangeStart(instant, timeZone).atStartOfDayIn(timeZone)

    /** The last nanosecond of the week (Saturday) that holds the instant. */
    fun endOfWeek(instant: Instant, timeZone: TimeZone): Instant =
        dateRangeEnd(instant, timeZone).atStartOfDayIn(timeZone) - 1.nanoseconds

    /** The start of the month that holds the instant (as [startOfRange]). */
    fun startOfMonth(instant: Instant, timeZone: TimeZone): Instant = startOfRange(instant, timeZone)
}
