/*
 * Names androidx.startup's Initializer ComponentInitializer, keeping its result type parameter.
 */
package startup

typealias ComponentInitializer<T> = androidx.startup.Initializer<T>
