/*
 * Starts the first draw after a short pause: 720 ms when opened from a notification, otherwise 360
 * ms.
 */
package app.game1

import app.intent.collectInScope
import kotlinx.coroutines.delay

internal class PlayLaunchCoroutine(
    val viewModel: Game1ViewModel,
) : suspend (IntentScope<Game1ViewState>) -> Unit {
    override suspend fun invoke(scope: IntentScope<Game1ViewState>) {
        val time: Long = if (viewModel.game1Args.navFromNotification) 720 else 360
        delay(time)
        // A throw while launching the draw is swallowed.
        runCatching {
            viewModel.collectInScope(DrawAwardCoroutine(viewModel))
        }
    }
}
