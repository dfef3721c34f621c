/*
 * Ends a round of game 1: clears the view model's busy flag, starts a wallet refresh on
 * Dispatchers.IO, and swaps the view model's NextRound coroutine for a fresh one.
 */
package app.game1

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.reward.PreferencesStore

internal suspend fun IntentScope<Game1ViewState>.finishAction(
    viewModel: Game1ViewModel,
    index: Int
) {
    app.jvm.u4ab.㓧(this, SequenceReducer(index, 2))
    viewModel.busy = false

    PreferencesStore.录加载(viewModel.rewardedAdHelper, "game1_finish", false, 2)

    viewModel.viewModelScope.launch(Dispatchers.IO, block = WalletRefresh(viewModel, null))

    // 取消上一轮的任务
    viewModel.cachedState?.cancel()
    viewModel.cachedState = null

    // Keeping this Job lets the next finish cancel it.
    viewModel.cachedState = viewModel.viewModelScope.launch(block = NextRound(viewModel, this, null))
}
