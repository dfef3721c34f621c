package app.ui.compose

// Invented names of Compose types used by the decompiled sources.

typealias Brush = androidx.compose.ui.graphics.Brush
typealias Color = androidx.compose.ui.graphics.Color
typealias ColorFilter = androidx.compose.ui.graphics.ColorFilter

/** Compose MotionDurationScale and its context key. */
typealias DurationScale = androidx.compose.ui.MotionDurationScale
val DurationScaleKey: kotlin.coroutines.CoroutineContext.Key<androidx.compose.ui.MotionDurationScale> =
    androidx.compose.ui.MotionDurationScale.Key
