/*
 * Maps lifecycle events to game coroutines: a start launches LifecycleStartCoroutine, a resume
 * launches PlayDelayCoroutine, and other events are ignored.
 */
package app.game1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.intent.collectInScope

internal class LifecycleEventHandler(private val viewModel: Game1ViewModel) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(p1: LifecycleOwner, event: Lifecycle.Event) {
        // Returning to the foreground delivers ON_START and then ON_RESUME, so both coroutines are
        // launched, in that order.
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.collectInScope(LifecycleStartCoroutine(viewModel))
            Lifecycle.Event.ON_RESUME -> viewModel.collectInScope(PlayDelayCoroutine(viewModel))
            else -> {}
        }
    }
}
