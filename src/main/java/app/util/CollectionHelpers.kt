/*
 * Provides an empty-list constant and a read-only collection view over an array.
 */
package app.util

/** kotlin.collections.EmptyList (internal in the stdlib): the shared empty list. */
val EmptyList: List<Nothing> = emptyList()

/** kotlin.collections.ArrayAsCollection (private in the stdlib): an array seen as a read-only collection. */
class ArrayAsCollection<T>(val values: Array<out T>, val isVarargs: Boolean) : AbstractCollection<T>() {
    // The view keeps the array itself rather than a copy, so later writes to the array show
    // through its size and iterator.
    override val size: Int get() = values.size
    override fun iterator(): Iterator<T> = values.iterator()
}
