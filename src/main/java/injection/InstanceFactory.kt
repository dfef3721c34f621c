/*
 * A one-method factory contract; each get() call yields an instance, which may be null.
 */
package injection

/** Dagger Factory: builds an instance on get(). */
interface InstanceFactory {
    fun get(): Any?
}
