package app.time

/** kotlin.time DurationUnit. */
typealias TimeSpanUnit = kotlin.time.DurationUnit
