/*
 * Wraps a kotlin Duration in an inline class so that start-up tasks take a distinct type.
 */
package time

import kotlin.time.Duration

typealias TimeUnitKind = kotlin.time.DurationUnit

/** A length of time handed to a start-up task. */
@JvmInline
value class TimeSpan(val duration: Duration)
