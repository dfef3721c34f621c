/*
 * Suspend action that, when invoked, emits a NavigationEvent carrying WithdrawNode through
 * NavigationHost.
 */
package app.coins.ui

import app.dialogs.NavigationEvent
import app.dialogs.NavigationHost
import com.lorbetix.step.WithdrawNode
import kotlinx.coroutines.CoroutineScope

class WithdrawSuspendAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigationHost.emitEvent(NavigationEvent(WithdrawNode))
    }
}
