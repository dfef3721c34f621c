/*
 * Names kotlinx LocalDate as CalendarDay and reads its day of the month as day.
 */
package calendar

import kotlinx.datetime.LocalDate

typealias CalendarDay = LocalDate

val LocalDate.day: Int get() = dayOfMonth
