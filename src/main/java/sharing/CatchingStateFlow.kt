/*
 * Presents a MutableStateFlow read-only, counting each collection on the subscription counter;
 * value and replayCache read through without subscribing.
 */
package sharing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CatchingStateFlow<T>(
    source: MutableStateFlow<T>,
    private val subscriber: SubscriptionSource,
) : StateFlow<T> {
    private val source: StateFlow<T> = source

    override suspend fun collect(downstream: FlowCollector<T>): Nothing {
        // StateFlow collection never returns normally, so finally runs only when collection is
        // cancelled or fails.
        try {
            (subscriber as SubscriptionCounter).subscribe()
            source.collect(downstream)
        } finally {
            (subscriber as SubscriptionCounter).unsubscribe()
        }
    }

    override val value: T
        get() = source.value

    override val replayCache: List<T>
        get() = source.replayCache
}
