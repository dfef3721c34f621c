package lazylayout

/** foundation's LazyLayoutKeyIndexMap (internal there): item key to index and back. */
interface KeyIndexMap {
    /** The index of the item with [key], -1 when there is none. */
    fun getIndex(key: Any?): Int

    /** The key of the item at [index], null when there is none. */
    fun getKey(index: Int): Any?
}
