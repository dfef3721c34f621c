package app.compose.ranges

// Invented names of Kotlin range types used by the decompiled sources.

typealias ValueRange = ClosedFloatingPointRange<Float>
