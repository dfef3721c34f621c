package util

/** R8-merged static holder; each member names what it is. */
object ResourceReleaser {
    /** A data class's toString tail: `builder.append(value).append(suffix).toString()`. */
    @JvmStatic
    fun buildToString(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Releases a value handed back by a context element: closes it when it is AutoCloseable. */
    @JvmStatic
    fun release(value: Any?) {
        (value as? AutoCloseable)?.close()
    }

    /** Kotlin's Result.throwOnFailure on a raw coroutine result: throws the failure's exception. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = resultsupport.ResultChecks.throwOnFailure(result)
}
