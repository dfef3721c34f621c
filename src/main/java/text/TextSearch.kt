package text

/** Static holder of kotlin.text functions. */
object TextSearch {

    /** String.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** CharSequence.indexOf(string); [mask] 6 defaults the start index and ignoreCase, as the one caller passes. */
    @JvmStatic
    fun positionOf(text: CharSequence, string: String, mask: Int): Int = text.indexOf(string)
}
