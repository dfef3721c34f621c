/*
 * Provides a reducer that copies the wallet's current coin balance into Game 3's view state and
 * leaves every other field as it was.
 */
package app.game2

import app.di3.Game3ViewState
import app.di3.WalletScreenViewModel
import org.orbitmvi.orbit.syntax.IntentContext

/** Game 3's reducer (kind 19): reads the wallet's coin balance into the state. */
class Game2Action(private val viewModel: WalletScreenViewModel, private val kind: Int) :
    (IntentContext<Game3ViewState>) -> Game3ViewState {
    override fun invoke(context: IntentContext<Game3ViewState>) =
        context.state.copy(walletCoins = viewModel.walletBizKv.getCoinBalance())
}
