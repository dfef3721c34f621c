package support

/** Static holder of null checks. */
object Nulls {
    /** What is left of a `?.let` whose body R8 removed: reads [value] and hands it back. */
    @JvmStatic
    fun <T> check(value: T?): T? = value
}
