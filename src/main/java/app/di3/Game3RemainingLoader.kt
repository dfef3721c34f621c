package app.di3

import analytics.Analytics
import app.jvm.u4ab
import mvi.CoroutineScope

// Loads the remaining game 3 plays (limit from remote config, 10 by default)
// and hands them to the screen state.
class Game3RemainingLoader(
    private val viewModel: WalletScreenViewModel,
) {
    suspend fun load(collectorScope: CoroutineScope) {
        val remoteCfg = viewModel.remoteConfigHelper.game3()
        // A missing config and a missing play_times both fall back to a limit of 10.
        val limit = remoteCfg?.play_times ?: 10
        val remaining = run {
            // The remaining count is read for the current account's id together with the limit
            // above.
            val userId = Analytics.accountOf(Analytics.currentAccount()).id()

            viewModel.walletBizKv.getGame3Remaining(userId, limit)
        }
        u4ab.㓧(collectorScope, SwitchingLambda(12, remaining, viewModel))
    }
}
