/*
 * When pendingPlays is above zero, waits a second and increments it; in every case it then emits
 * Game2Action.
 */
package app.game1

import app.intent.emitFlow
import kotlinx.coroutines.delay

internal class PlayDelayCoroutine(
    val viewModel: Game1ViewModel,
) : suspend (IntentScope<Game1ViewState>) -> Unit {

    override suspend fun invoke(scope: IntentScope<Game1ViewState>) {
        if (viewModel.pendingPlays > 0) {
            delay(1000)
            viewModel.pendingPlays++
        }
        scope.emitFlow(Game2Action(viewModel))
    }
}
