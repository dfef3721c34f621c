/*
 * Collects ad states. On the showing or hidden state it calls fetchUserData, then launches
 * onSuccess or onError on the main dispatcher in the given scope. Any other state is ignored.
 */
package app.welvevan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WelveVanStep(
    private val repository: AdManager,
    private val onSuccess: (() -> Unit)?,
    private val scope: CoroutineScope,
    private val onError: (() -> Unit)?
) : FlowCollector<AdState> {

    override suspend fun emit(value: AdState) {
        handleState(value)
    }

    /** Where [WelveVanContinuation] resumes: handles [state] when one is given. */
    suspend fun invoke(state: AdState?) {
        if (state != null) handleState(state)
    }

    /**
     * fetchUserData finishes before the callback is launched, and handleState returns without
     * waiting for the callback to run.
     */
    private suspend fun handleState(state: AdState) {
        when (state) {
            // States are matched by equality against the shared INSTANCE objects.
            ShowingState.INSTANCE -> {
                repository.fetchUserData()
                // Callbacks run on the main dispatcher
                onSuccess?.let {
                    scope.launch(Dispatchers.Main) {
                        it()
                    }
                }
            }

            HiddenState.INSTANCE -> {
                repository.fetchUserData()
                onError?.let {
                    scope.launch(Dispatchers.Main) {
                        it()
                    }
                }
            }

            else -> Unit
        }
    }
}
