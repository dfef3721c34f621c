package app.compose.util

/** Static helpers of the release build. */
object Helpers {
    /** Takes a value that the caller doesn't use further (a no-op). */
    @JvmStatic
    fun consume(value: Any?) = Unit

    /** builder.append(value).append(suffix).toString(): the end of a data class's toString. */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Int, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
