/*
 * Calls show on the ad helper with a placement string, then suspends until Game2Flows.default
 * emits. The first value triggers deductCoins, and take(1) ends the collection after it.
 */
package app.effect

import ads.reward.Game2Flows
import com.lorbetix.step.data.pojo.wallet.RedeemPictureData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<RedeemPictureViewState, ScratchRange>.awaitRewardAndRedeem(
    data: RedeemPictureData,
    viewModel: TaskViewModel,
) {
    viewModel.rewardedAdHelper.show("reward_picture")
    // The picture is paid for once the first reward event arrives
    Game2Flows.default.take(1).collectLatest {
        deductCoins(data, viewModel)
    }
}
