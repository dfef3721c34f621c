package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] with [block] while the lifecycle of [owner] is at least [state].
 *
 * Collection is cancelled when the lifecycle goes below [state] and restarted
 * when it reaches [state] again.
 *
 * @param owner The LifecycleOwner to observe
 * @param state The minimum lifecycle state required for collection
 * @param flow The flow to collect from
 * @param block The handler for each emitted value
 */
suspend fun <T> RepeatOnLifecycleAction(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed. Each time the owner reaches
    // state again, collection restarts from the beginning of flow, so block may see values again.
    owner.lifecycle.repeatOnLifecycle(state) {
        FlowCollectAction(flow, block)
    }
}
