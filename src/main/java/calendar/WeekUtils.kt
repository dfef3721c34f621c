package calendar

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus

object WeekUtils {
    /** The start of the week (Sunday) that holds [dateTime]. */
    fun startOfWeek(dateTime: LocalDateTime, timeZone: TimeZone): Instant =
        dateTime.date.minus(DatePeriod(days = (dateTime.dayOfWeek.ordinal + 1) % 7)).atStartOfDayIn(timeZone)
}
