/*
 * A single-method interface, so a lambda can serve as a Provider.
 */
package providers

/** Dagger/javax.inject Provider: hands out a value on get(). */
fun interface Provider {
    fun get(): Any?
}
