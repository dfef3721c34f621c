/*
 * Short names for kotlinx-datetime types, plus helpers for epoch milliseconds and the system time
 * zone. Several of the aliases name the same TimeZone type.
 */
package datetime

typealias Instant = kotlinx.datetime.Instant
typealias TimeZone = kotlinx.datetime.TimeZone
typealias Date = kotlinx.datetime.LocalDate
typealias TimeZoneProvider = kotlinx.datetime.TimeZone
typealias ZoneHelper = kotlinx.datetime.TimeZone

fun Instant.toEpochMilli(): Long = toEpochMilliseconds()

fun kotlinx.datetime.Instant.Companion.fromEpochMillis(epochMillis: Long): Instant = fromEpochMilliseconds(epochMillis)

/**
 * current() and systemZone() both read the system default zone on every call.
 */
fun kotlinx.datetime.TimeZone.Companion.current(): TimeZone = currentSystemDefault()

fun kotlinx.datetime.TimeZone.Companion.systemZone(): TimeZone = currentSystemDefault()
