/*
 * Starts a Game 3 round unless the scratch state is IDLE: it checks remaining plays for the
 * current time against the configured limit, then either spends one and reduces state, or posts
 * SubscriptionSource for Game3 followed by ScratchUtils.
 */
package app.di3

import app.games.Game2Kind
import app.util.logEvent
import app.util.nowMillis
import app.util.toInstant
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<Game3ViewState, ScratchEvent>.game3PlayCoroutine(viewModel: WalletScreenViewModel) {
    if (state.scratchState == ScratchState.IDLE) return
    val now = nowMillis().toInstant()
    val config = viewModel.remoteConfigHelper.getGame3()
    // Missing config falls back to a limit of 10.
    val playThreshold = config?.play_times ?: 10
    val todayMillis = now.toEpochMilli()
    val remaining = viewModel.walletBizKv.getGame3Remaining(todayMillis, playThreshold).remainingTimes
    if (remaining > 0) {
        logEvent("click_game3_start")

        viewModel.walletBizKv.spendOnceGame3Remaining()

        reduce(ReducerLambda(viewModel, now, playThreshold))
    } else {
        val kind = Game2Kind.Game3
        postSideEffect(SubscriptionSource(kind))
        postSideEffect(ScratchUtils)
    }
}
