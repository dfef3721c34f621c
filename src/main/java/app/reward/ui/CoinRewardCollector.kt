/*
 * Adds rewardCoins times multiplier to the stored balance (100 + 10 × 3 = 130), then hands the
 * view model a ClearStateCollector.
 */
package app.reward.ui

import app.jvm.ޒ

internal class CoinRewardCollector(private val viewModel: GameRewardViewModel) {
    suspend operator fun invoke() {
        viewModel.walletBizKv.setCoinBalance(
            viewModel.walletBizKv.getCoinBalance() + viewModel.rewardCoins * viewModel.multiplier
        )
        viewModel.ޒ(ClearStateCollector())
    }
}
