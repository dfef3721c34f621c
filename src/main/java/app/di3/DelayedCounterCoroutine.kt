/*
 * Waits one second and bumps the view model's counter only when it is already positive, then
 * always reduces state with Game2Action(viewModel, 19).
 */
package app.di3

import app.game2.Game2Action
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<Game3ViewState, ScratchEvent>.delayedCounterCoroutine(viewModel: WalletScreenViewModel) {
    if (viewModel.counter > 0) {
        delay(1000)
        viewModel.counter++
    }
    reduce(Game2Action(viewModel, 19))
}
