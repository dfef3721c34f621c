/*
 * Holds the redeem screen's state container and the objects its redeem functions read: the wallet
 * store, the ad helper and the job waiting for a reward. onRedeemed starts the chain by running
 * redeemPicture in an intent, which may launch awaitRewardAndRedeem, and that ends in deductCoins.
 */
package app.effect

import ads.reward.PreferencesStore
import androidx.lifecycle.ViewModel
import app.remote.DataRepository
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.pojo.wallet.RedeemPictureData
import com.lorbetix.step.data.pojo.wallet.RedeemPictures
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container

class TaskViewModel(
    val walletBizKv: WalletBizKv,
    val remoteConfigHelper: DataRepository,
    val rewardedAdHelper: PreferencesStore,
) : ViewModel(),
    ContainerHost<RedeemPictureViewState, ScratchRange> {
    // Job that waits for the rewarded ad before a picture is unlocked
    var pendingJob: Job? = null

    override val container =
        container<RedeemPictureViewState, ScratchRange>(
            RedeemPictureViewState(
                redeemPictures =
                    RedeemPictures.Default,
                processingSave = false,
                coinBalance = null,
                picturePriceByCoins = 350_000,
            ),
        )

    fun onRedeemed(data: RedeemPictureData) {
        intent { redeemPicture(data, this@TaskViewModel) }
    }
}
