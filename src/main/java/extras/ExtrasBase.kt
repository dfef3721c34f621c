/*
 * Typed key-value extras, in which each Key<T> looks up a value of type T. EmptyExtras ignores map
 * and answers null for every key.
 */
package extras

/** androidx.lifecycle CreationExtras (its constructor and entry map are library-internal): typed extras by key. */
abstract class ExtrasBase {
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    /** CreationExtras.Key: the key of one extra. */
    interface Key<T>
}

/** CreationExtras.Empty: extras without entries. */
object EmptyExtras : ExtrasBase() {
    override fun <T> get(key: Key<T>): T? = null
}
