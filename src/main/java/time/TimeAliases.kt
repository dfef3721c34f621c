package time

import kotlinx.datetime.TimeZone

/** kotlinx-datetime Instant. */
typealias Instant = kotlinx.datetime.Instant

/** kotlinx-datetime TimeZone, seen as the provider of the current zone. */
object ZoneProvider {
    /** TimeZone.currentSystemDefault(). */
    fun current(): TimeZone = TimeZone.currentSystemDefault()
}
