package app.lifecycle

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow], passing each emitted value to [block].
 *
 * @param flow The flow to collect from
 * @param block The handler for each emitted value
 */
suspend fun <T> FlowCollectAction(
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    // Suspends until the flow completes; an exception thrown by block ends collection and
    // propagates.
    flow.collect { block(it) }
}
