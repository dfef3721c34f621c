/*
 * Holds one rewarded-coins offer. onWatchAd arms a flag, and each emission of the shared
 * Game2Flows stream pays args.coins × args.times into the wallet once per armed request. The paid
 * amount is then published to the dialog through rewardedCoins. onClose disarms the flag and
 * launches the exit interstitial.
 */
package rewarded

import ads.reward.Game2Flows
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.welvevan.AdManager
import app.welvevan.launchAd
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.kvstore.coinBalance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The rewarded-coins dialog: [RewardedDialogNode.RewardedDialogArgs.coins] coins on offer, paid
 * [RewardedDialogNode.RewardedDialogArgs.times] over once the user watched the rewarded ad that this
 * dialog asked for ([onWatchAd]); then [rewardedCoins] holds what was paid (the congratulations).
 * Closing shows an interstitial ("exit_dialog_<from>") and pays nothing.
 */
class RewardedViewModel(
    val args: RewardedDialogNode.RewardedDialogArgs,
    private val interstitialAdHelper: AdManager,
    private val walletBizKv: WalletBizKv,
) : ViewModel() {

    /** The coins paid for the ad, null until then. */
    private val paid = MutableStateFlow<Int?>(null)
    val rewardedCoins: StateFlow<Int?> = paid.asStateFlow()

    /** Whether this dialog asked for the rewarded ad whose reward is awaited. */
    @Volatile
    private var requested = false

    /**
     * The collector lives as long as viewModelScope, so rewards stop being seen once the view
     * model is cleared.
     */
    init {
        Analytics.logEvent("show_dialog_rewarded_${args.from}")
        interstitialAdHelper.startWelveVan()
        // Rewards of ads shown for other dialogs are not this dialog's.
        Game2Flows.flow
            .onEach { if (requested) earn() }
            .launchIn(viewModelScope)
    }

    /** The user asked for the rewarded ad of this dialog. */
    fun onWatchAd() {
        Analytics.logEvent("click_rewarded_${args.from}")
        requested = true
    }

    /** The dialog is closed without the reward. */
    fun onClose() {
        requested = false
        interstitialAdHelper.launchAd("exit_dialog_${args.from}")
    }

    /**
     * Clearing the flag first means a second emission before a new onWatchAd pays nothing.
     */
    private fun earn() {
        requested = false
        // E.g. coins 20 and times 5 add 100 to coinBalance and publish 100.
        val coins = args.coins * args.times
        walletBizKv.coinBalance += coins
        Analytics.logEvent("rewarded_${args.from}_earn")
        // Set last, so the dialog shows the congratulations only after the balance holds the
        // coins.
        paid.value = coins
    }
}
