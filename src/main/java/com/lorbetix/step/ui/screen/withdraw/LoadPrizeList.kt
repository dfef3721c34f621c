/*
 * Builds the withdraw screen's state once and emits it. It reads the coin balance, fetches
 * attribution using the activity found from the context, and then takes the prize list from remote
 * config based on whether that attribution is organic.
 */
package com.lorbetix.step.ui.screen.withdraw

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import app.notification.state.TypeUtils as ActivityUtils

// ── Prize list ───────────────────────────────────────────────────
class LoadPrizeList(
    private val viewModel: WithdrawViewModel,
    private val context: Context
) : suspend (FlowCollector<WithdrawContract.UiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WithdrawContract.UiState>) {
        val coinCount = viewModel.coinRepository.coinBalance

        val isOrganic = viewModel.tenjinHelper.fetchAttribution(
                ActivityUtils.findActivity(context)
            ).isOrganic

        val prizes = arrayListOf<RedeemedPrize>()
        var unit: com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit? = null
        // Organic users get four coupon prizes (coins and percent off) from the organic config;
        // all other users get four cash prizes (coins and amount) from the paid config.
        if (isOrganic) {
            viewModel.remoteConfigHelper.getOrganicWithdrawConfig()?.let { config ->
                unit = config.getCoinsExchangeUnit()
                prizes.add(RedeemedPrize.Coupon(config.amount1_coins, config.amount1_off))
                prizes.add(RedeemedPrize.Coupon(config.amount2_coins, config.amount2_off))
                prizes.add(RedeemedPrize.Coupon(config.amount3_coins, config.amount3_off))
                prizes.add(RedeemedPrize.Coupon(config.amount4_coins, config.amount4_off))
            }
        } else {
            viewModel.remoteConfigHelper.getPaidWithdrawConfig()?.let { config ->
                unit = config.coinsExchangeUnit
                prizes.add(RedeemedPrize.Cash(config.amount1_coins, config.amount1_amount))
                prizes.add(RedeemedPrize.Cash(config.amount2_coins, config.amount2_amount))
                prizes.add(RedeemedPrize.Cash(config.amount3_coins, config.amount3_amount))
                prizes.add(RedeemedPrize.Cash(config.amount4_coins, config.amount4_amount))
            }
        }
        // If the chosen config is null nothing is added, so the state is still emitted, with an
        // empty prize list and a null unit.
        collector.emit(WithdrawContract.UiState(coinCount, prizes, isOrganic, unit))
    }
}
