/*
 * When invoked, launches FlowEmitCallback(navUp) in the given scope, so the call returns at once
 * and the close work runs in that coroutine.
 */
package app.reward.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The exit dialog's close (the release build's merged DispatchLambda, case 22): in [scope], emits
 * on ExitDialogHost.exitFlow, then runs [navUp].
 */
class ExitDialogFinish(private val index: Int, private val scope: CoroutineScope, private val navUp: () -> Unit) : () -> Unit {
    override fun invoke() {
        scope.launch { FlowEmitCallback(navUp).invoke() }
    }
}
