/*
 * Completes a paid redeem by posting the success effect, dropping the pending ad job, charging the
 * price, marking the picture unlocked and queuing refreshUi.
 */
package app.effect

import com.lorbetix.step.data.pojo.wallet.RedeemPictureData
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<RedeemPictureViewState, ScratchRange>.deductCoins(
    data: RedeemPictureData,
    viewModel: TaskViewModel,
) {
    postSideEffect(RedeemSuccessEffect(data.id))
    viewModel.pendingJob?.cancel()
    viewModel.pendingJob = null
    val backing = viewModel.walletBizKv
    // The price comes from view state: for example, 400,000 coins minus the default 350,000 leaves
    // 50,000.
    backing.coinBalance = backing.coinBalance - state.picturePriceByCoins
    backing.unlockRedeemPicture(data.id)
    viewModel.intent { refreshUi(viewModel) }
}
