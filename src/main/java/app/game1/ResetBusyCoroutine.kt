/*
 * Clears busy one second after it starts, so draws and exits can go ahead again.
 */
package app.game1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ResetBusyCoroutine(val viewModel: Game1ViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        viewModel.busy = false
    }
}
