package dates

import calendar.Analytics
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/** The first moment of [instant]'s month in [timeZone]. */
fun monthStart(instant: Instant, timeZone: TimeZone): Instant = Analytics.startOfMonth(instant, timeZone)
