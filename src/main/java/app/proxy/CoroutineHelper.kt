package app.proxy

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object CoroutineHelper {
    @JvmStatic
    fun toLocalDateTime(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)

    @JvmStatic
    fun toInstant(dateTime: LocalDateTime, timeZone: TimeZone): Instant = dateTime.toInstant(timeZone)

    /** A failed kotlin.Result, boxed, for app.result.Results.exceptionOrNull. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Result.failure<Unit>(exception)
}
