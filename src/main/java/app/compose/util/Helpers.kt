package app.compose.util

/** Static helpers of the release build. */
object Helpers {
    /** Takes a value that the caller doesn't use further (a no-op). */
    @JvmStatic
    fun consume(value: Any?) = Unit
}
