/*
 * Unless the round is already FINISHED, reads award settings from remote config, reduces state,
 * records a finish event and swaps the view model's finishJob for a new collect coroutine.
 */
package app.di3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<Game3ViewState, ScratchEvent>.awardCoinsCoroutine(
    viewModel: WalletScreenViewModel,
) {
    if (state.scratchState == ScratchState.FINISHED) return
    val config = viewModel.remoteConfigHelper.getGame3()
    // Missing config awards 0 coins with multiplier 1.
    val coins = config?.award_coins ?: 0
    val multiplier = config?.award_multiplier ?: 1
    reduce(Group0())
    viewModel.rewardedAdHelper.recordEvent("game3_finish")
    viewModel.finishJob?.cancel()
    viewModel.finishJob = null
    val job = viewModel.viewModelScope.launch(
        block = { Game3CollectLauncher(this@awardCoinsCoroutine, coins, multiplier).launch() }
    )
    viewModel.finishJob = job
}
