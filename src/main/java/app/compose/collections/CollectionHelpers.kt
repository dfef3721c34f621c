package app.compose.collections

/** Static holder of collection functions. */
object CollectionHelpers {
    /** List.getOrNull(index). */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}
