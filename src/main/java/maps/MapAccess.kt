package maps

/** Static holder of map functions. */
object MapAccess {
    /** map[key]. */
    @JvmStatic
    fun <K, V> getValue(key: K, map: Map<K, V>): V? = map[key]
}
