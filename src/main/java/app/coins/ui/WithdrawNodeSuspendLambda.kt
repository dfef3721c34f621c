/*
 * When run in a coroutine, wraps WithdrawNode in a NavNodeWrapper and emits it to NavigationHost
 * as an event.
 */
package app.coins.ui

import app.dialogs.NavNodeWrapper
import app.dialogs.NavigationHost
import com.lorbetix.step.WithdrawNode
import coroutines.CoroutineScope

class WithdrawNodeSuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = NavNodeWrapper(WithdrawNode)
        NavigationHost.emitEvent(event)
    }
}
