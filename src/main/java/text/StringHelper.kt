package text

/** R8's string-template helpers. */
object StringHelper {
    /** builder.append(value).append(suffix).toString(): the end of a data class's toString. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** builder.append(value).append(suffix).toString() with a one-character suffix. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
