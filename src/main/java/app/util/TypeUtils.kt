package app.util

import calendar.Analytics
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

object TypeUtils {
    /** The start of [instant]'s day in the system time zone. */
    fun startOfDay(instant: Instant): Instant = Analytics.startOfDay(instant, TimeZone.currentSystemDefault())
}
