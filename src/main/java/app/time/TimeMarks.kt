/*
 * Reads a monotonic nanosecond clock and subtracts two readings without overflowing.
 */
package app.time

import kotlin.time.Duration.Companion.INFINITE
import kotlin.time.DurationUnit
import kotlin.time.toDuration

typealias Duration = kotlin.time.Duration

/** kotlin.time.TimeMark, as ValueTimeMark declares it (its elapsedNow is its own member). */
interface TimeMark

/** kotlin.time.MonotonicTimeSource: reads the monotonic clock in nanoseconds. */
object MonotonicClock {
    fun read(): Long = System.nanoTime()
}

/** kotlin.time infinityOfSign: an infinite duration of this reading's sign. */
fun Long.infinityOfSign(): Duration = if (this < 0) -INFINITE else INFINITE

/** kotlin.time saturatingDiff: [value] - [origin] in [unit], infinite where the difference overflows. */
fun saturatingDiff(value: Long, origin: Long, unit: DurationUnit): Duration {
    // True only when origin is Long.MAX_VALUE or Long.MIN_VALUE, the readings treated as infinite.
    // The result then takes the opposite sign of origin.
    if (((origin - 1L) or 1L) == Long.MAX_VALUE) return -origin.infinityOfSign()
    val result = value - origin
    // The subtraction overflowed exactly when the inputs differ in sign and the result's sign
    // differs from value's sign.
    if (((value xor origin) and (value xor result)) < 0) return value.infinityOfSign()
    return result.toDuration(unit)
}
