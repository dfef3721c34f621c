/*
 * Wraps a flow so each collection subscribes on the counter first and unsubscribes once upstream
 * collection ends, normally or by exception.
 */
package sharing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import u6c9.u1b46

class CatchingCollector<T>(
    collector: u1b46<T>,
    private val subscriber: SubscriptionSource,
) : Flow<T> {
    private val collector: Flow<T> = collector

    override suspend fun collect(downstream: FlowCollector<T>) {
        try {
            (subscriber as SubscriptionCounter).subscribe()
            collector.collect(downstream)
        } catch (th: Throwable) {
            (subscriber as SubscriptionCounter).unsubscribe()
            // Rethrown after unsubscribing, so the caller still sees the failure or cancellation.
            throw th
        }

        (subscriber as SubscriptionCounter).unsubscribe()
    }
}
