/*
 * Handles each ad show state from the interstitial helper. When the ad is skipped or showing, it
 * credits coins, queues an ExitDialogDelay intent to dismiss the dialog and logs an analytics
 * event; every other state does nothing.
 */
package app.exchange

import welvevan.AdShowState
import app.welvevan.ShowingState
import app.welvevan.SkipState
import analytics.Analytics
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.pojo.remoteconfig.StepExchange
import org.orbitmvi.orbit.syntax.simple.intent

class ExitExchangeCoins(
    private val remoteStepExchangeHelper: StepExchange?,
    private val walletBiz: WalletBizKv,
    private val viewModel: InviteViewModel
) : suspend (AdShowState) -> Unit {

    override suspend operator fun invoke(value: AdShowState) {
        when (value) {
            // The interstitial was skipped or is being shown: hand out the exchanged coins.
            is SkipState, is ShowingState -> {
                // Credits only the per-100-steps amount with no multiplier applied; a null config
                // credits 0.
                walletBiz.coinBalance += remoteStepExchangeHelper?.exchange_coins_every_100_steps ?: 0
                viewModel.intent(ExitDialogDelay())
                Analytics.logEvent("exit_dialog_exchange")
            }

            else -> {}
        }
    }
}
