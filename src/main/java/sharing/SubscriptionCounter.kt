/*
 * Counts active collectors and drives a state flow between Subscribed and Unsubscribed. Each
 * subscribe sets Subscribed and cancels any pending timeout job; when the count falls from one to
 * zero, a job launched in the injected scope sets Unsubscribed after timeoutMillis. Both methods
 * hold one mutex, so their count changes and job swaps never interleave.
 */
package sharing

import app.di.SharingScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SubscriptionCounter(
    scope: SharingScope,
    private val timeoutMillis: Long,
) : SubscriptionSource {
    private val scope: CoroutineScope = scope

    private val state = MutableStateFlow(ScratchRange.Unsubscribed)

    // Field names are looked up by the updaters below.
    @Volatile private var ᕹ = 0

    @Volatile private var ᴈ: Any? = null

    private val pipeline = Mutex()

    suspend fun subscribe() {
        pipeline.lock(null)
        try {
            countUpdater.incrementAndGet(this)
            (sourceUpdater.getAndSet(this, null) as Job?)?.cancel(null)
            state.value = ScratchRange.Subscribed
        } finally {
            pipeline.unlock(null)
        }
    }

    suspend fun unsubscribe() {
        pipeline.lock(null)
        try {
            var value: Int
            var newValue: Int
            do {
                value = ᕹ
                // Floored at zero: an unsubscribe with nothing counted keeps the count at 0, and
                // because value was 0, no timeout job starts.
                newValue = if (value > 0) value - 1 else 0
            } while (!countUpdater.compareAndSet(this, value, newValue))

            // Example: two collectors both leave; 2 becomes 1 with no job, then 1 becomes 0 and
            // starts the timer, and a subscribe within timeoutMillis cancels it so state stays
            // Subscribed.
            if (value == 1) {
                // The last subscriber left: switch to Unsubscribed only after the timeout,
                // unless a new subscriber cancels this job first.
                val disposable = scope.launch {
                    delay(timeoutMillis)
                    state.value = ScratchRange.Unsubscribed
                }

                (sourceUpdater.getAndSet(this, disposable) as Job?)?.cancel(null)
            }
        } finally {
            pipeline.unlock(null)
        }
    }

    companion object {
        private val countUpdater = AtomicIntegerFieldUpdater.newUpdater(
            SubscriptionCounter::class.java,
            "\u1579"
        )

        private val sourceUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SubscriptionCounter::class.java,
            Any::class.java, "\u1d08"
        )
    }
}
