/*
 * Shows a rewarded ad for the given source, then redeems the cash prize through the view model
 * once the ad reports a result.
 */
package com.lorbetix.step.ui.screen.withdraw

import ads.reward.Game2Flows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take

internal class RedeemCashLambda(
    private val viewModel: WithdrawViewModel,
    private val source: String,
    private val cash: RedeemedPrize.Cash,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.rewardedAdHelper.show(source = source)
        // Waits for the first ad result before redeeming the cash prize.
        Game2Flows.adFinished
            .take(count = 1)
            .collectLatest {
                viewModel.redeemCash(cash)
            }
    }
}
