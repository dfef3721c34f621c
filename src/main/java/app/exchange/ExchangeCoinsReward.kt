/*
 * Reacts to each exchange-rewarded event by crediting the wallet from the remote step-exchange
 * config. It then runs a DelayedExitDialog intent on the view model to close the dialog.
 */
package app.exchange

import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.pojo.remoteconfig.StepExchange
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Adds the exchanged coins to the wallet and posts [DismissDialog].
 *
 * @see ExitExchangeCoins
 */
class ExchangeCoinsReward(
    // @formatter:off
    private val remoteStepExchange: StepExchange?,
    private val walletBiz: WalletBizKv,
    private val viewModel: InviteViewModel,
) : suspend (Unit) -> Unit {
    // @formatter:on

    override suspend operator fun invoke(value: Unit) {
        // With no config, coins fall back to 0 and the multiplier to 1, so nothing is credited;
        // for example, 10 coins with multiplier 3 adds 30.
        val coins = remoteStepExchange?.exchange_coins_every_100_steps ?: 0
        val multiplier = remoteStepExchange?.exchange_coins_multiplier ?: 1
        walletBiz.coinBalance += coins * multiplier
        viewModel.intent(DelayedExitDialog())
    }
}
