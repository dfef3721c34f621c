/*
 * Mirrors lifecycle events into Compose state.
 */
package androidx.lifecycle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Lifecycle observers of composables merged into one class (R8 name): [kind] 2 writes each event into [state] when it is a MutableState. */
@Suppress("UNCHECKED_CAST")
class u389c(private val state: State<*>, private val kind: Int) : LifecycleEventObserver {
    /**
     * Each event is written whatever kind is, as long as state is a MutableState. A read-only
     * State is left untouched.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        (state as? MutableState<Any?>)?.value = event
    }
}
