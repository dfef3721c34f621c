/*
 * Describes the container contract that the store classes implement, and a reducer callable that
 * applies one reduction to a store's state.
 */
package app.store

import app.settings2.RealSettings
import intent.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Orbit's Container as the app.store classes implement it: state, side effects, and intents to process. */
interface IntentStore {
    val stateFlow: StateFlow<Any?>?
    val sideEffect: Flow<Any?>?
    suspend fun process(action: Intent)
}

/** Orbit's reduce of a RealContainer: replaces the store's state with the reducer's result. */
internal class SubscriptionSource(private val store: StateStore) : suspend ((Any?) -> Any?) -> Unit {
    override suspend fun invoke(reducer: (Any?) -> Any?) {
        // A null result from the reducer keeps the old state. update retries the reducer if
        // another writer changed the state in the meantime.
        store.state.update { reducer(it) ?: it }
    }
}

/** Orbit RealSettings.idlingRegistry, which the container closes when its scope ends. */
internal val RealSettings.closeHandler get() = idlingRegistry
