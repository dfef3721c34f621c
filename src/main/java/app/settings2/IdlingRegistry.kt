/*
 * Each call returns Unit and touches no state, so calls may come in any order.
 */
package app.settings2

/** Orbit's NoopIdlingResource: the default idling registry of RealSettings (tests may count busy intents). */
class IdlingRegistry {
    fun increment() = Unit
    fun decrement() = Unit
    fun close() = Unit
}
