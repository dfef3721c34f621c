package app.format

import kotlinx.datetime.LocalDateTime

/** The date of [dateTime] as the report headers show it, e.g. 2025-03-09. */
fun formatDate(dateTime: LocalDateTime): String = dateTime.date.toString()
