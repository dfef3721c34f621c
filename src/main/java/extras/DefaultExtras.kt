package extras

class DefaultExtras(initialExtras: ExtrasBase = EmptyExtras) : ExtrasBase() {

    /**
     * Copies all entries of [initialExtras] into this instance.
     */
    init {
        // Entries are copied once, when the instance is built.
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: Key<T>): T? {
        // Unchecked cast: a wrongly typed value fails later, where the caller uses it.
        return map[key] as T?
    }

}
