package app.work

/**
 * When a cancelled animation stops (lottie-compose's LottieCancellationBehavior): at the end of its
 * current iteration, or at once. [ImmediateModeMap] maps [Immediately] at ordinal 1.
 */
enum class StartMode {
    OnIterationFinish,
    Immediately,
}
