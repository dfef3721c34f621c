package app.reward.ui

import app.welvevan.AdState as AdShowState
import app.welvevan.ShowingState
import app.welvevan.SkipState
import app.analytics.Analytics
import app.jvm.ޒ

/**
 * Handles ad show results: on a skipped or shown ad, grants the base coins.
 *
 * @property viewModel the reward view model holding state
 */
internal class AdResultHandler(private val viewModel: GameRewardViewModel) {
    suspend operator fun invoke(result: AdShowState) {
        // Skipped and shown ads both credit coins; any other state is ignored.
        when (result) {
            is SkipState,
            is ShowingState -> {
                // Adds only the base rewardCoins without the multiplier, so 50 adds 50.
                viewModel.walletBizKv
                    .setCoinBalance(viewModel.walletBizKv.getCoinBalance() + viewModel.rewardCoins)
                viewModel.ޒ(ResetCoinsCollector())
                Analytics.track("exit_dialog_${viewModel.gameAdt.kind}")
            }
            else -> Unit
        }
    }
}
