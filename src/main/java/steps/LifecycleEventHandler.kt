/*
 * Stores each lifecycle event in lifecycleState and then acts on two of them. ON_RESUME starts a
 * LoadDashboardData job, and ON_STOP sets resumedState to false.
 */
package steps

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

class LifecycleEventHandler(
    private val viewModel: StepsViewModel,
    private val context: Context,
    private val lifecycleState: MutableState<Lifecycle.Event>,
    private val resumedState: MutableState<Boolean>,
) {
    suspend operator fun invoke(lifecycleEvent: Lifecycle.Event) {
        // This is written before the when, so lifecycleState also records events the when ignores,
        // such as ON_PAUSE.
        lifecycleState.value = lifecycleEvent
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> viewModel.collectInScope(LoadDashboardData(context, viewModel))
            Lifecycle.Event.ON_STOP -> resumedState.value = false
            else -> {}
        }
    }
}
