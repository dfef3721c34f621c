/*
 * Settles each finished spin: reports any pending award with the multiplier, records one use, then
 * reduces state with SpinResultReducer and the current time.
 */
package app.game1

import app.analytics.Analytics
import app.intent.asyncEmitFlow
import app.intent.emitFlow
import kotlinx.coroutines.flow.FlowCollector

internal class Game1SpinCollector(
    val viewModel: Game1ViewModel,
    val resultCollector: IntentScope<Game1ViewState>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        handleSpin()
    }

    suspend fun handleSpin() {
        // Defaults to 1 when the config or its multiplier is missing.
        val award = viewModel.remoteConfigHelper.game1()?.award_multiplier ?: 1
        viewModel.lastAward?.let {
            resultCollector.asyncEmitFlow(Game1Reward(it, award))
            // Cleared so that a later emission cannot report it again.
            viewModel.lastAward = null
        }

        val time = Analytics.dateOf(Analytics.now()).toEpochValue()
        viewModel.walletBizKv.spendOnceGame1()
        resultCollector.emitFlow(SpinResultReducer(viewModel, time))
    }
}
