package app.extensions

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration as toKotlinDuration

/** kotlin.time Int.toDuration. */
fun Int.toDuration(unit: DurationUnit): Duration = toKotlinDuration(unit)
