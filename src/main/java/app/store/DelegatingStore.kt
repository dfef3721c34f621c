/*
 * A Store that forwards process, stateFlow and sideEffect to whatever object its volatile delegate
 * field holds at the moment of the call, so the delegate can be replaced while callers keep one
 * reference.
 */
package app.store

import app.store.IntentStore as Store
import intent.Intent
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CoroutineScope

internal class DelegatingStore(
    val originalInitialState: Any,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    initialDelegate: Store,
) : Store {

    companion object {
        init {
            // Resolves an updater for the delegate field; the updater itself is not kept.
            AtomicReferenceFieldUpdater.newUpdater(DelegatingStore::class.java, Any::class.java, "\u0f59")
        }
    }

    /**
     * Typed Any, so each forwarding call casts it to Store; a non-Store value makes that call
     * throw ClassCastException.
     */
    @JvmField
    @Volatile
    var ཙ: Any = initialDelegate

    override suspend fun process(action: Intent) {
        (this.ཙ as Store).process(action)
    }

    override val stateFlow get() = (this.ཙ as Store).stateFlow

    override val sideEffect get() = (this.ཙ as Store).sideEffect
}
