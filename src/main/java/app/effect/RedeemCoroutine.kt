/*
 * Decides what choosing a picture does. An unlocked picture opens its preview, an affordable
 * locked one starts the rewarded-ad wait, and otherwise an insufficient-coins effect is posted.
 */
package app.effect

import androidx.lifecycle.viewModelScope
import com.lorbetix.step.data.pojo.wallet.RedeemPictureData
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<RedeemPictureViewState, ScratchRange>.redeemPicture(
    data: RedeemPictureData,
    viewModel: TaskViewModel,
) {
    // An already unlocked picture only opens the preview
    if (data.unlock) {
        postSideEffect(PicturePreviewEffect(data.drawableRes))
        return
    }
    // A balance equal to the price is enough, so 350,000 coins against a 350,000 price goes ahead.
    if (viewModel.walletBizKv.coinBalance >= state.picturePriceByCoins) {
        // The earlier waiting job is cancelled so only one pending redeem remains.
        viewModel.pendingJob?.cancel()
        viewModel.pendingJob =
            viewModel.viewModelScope.launch {
                this@redeemPicture.awaitRewardAndRedeem(data, viewModel)
            }
        return
    }
    postSideEffect(InsufficientCoinsEffect.INSTANCE)
}
