/*
 * Holds the wheel game's model: side-effect types, reducers that copy Game1ViewState, and suspend
 * bodies that Game1ViewModel runs inside Orbit intents. A spin aims the wheel with SequenceReducer
 * kind 1, which also disables it. After the play, SpinResultReducer rereads today's plays and
 * enables the wheel only while some remain. Startup loads the wheel data before the coin balance,
 * and WalletRefresh rereads the balance on its own.
 */
package app.game1

import androidx.lifecycle.viewModelScope
import app.intent.collectInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import kotlin.coroutines.Continuation

// Game 1's own names that the release build dropped: its Orbit syntax types, reducers, side
// effects and the coroutine bodies its view model launches.

/** Orbit Syntax of the game-1 view model. */
internal typealias IntentScope<S> = Syntax<S, Any>

/** Orbit Syntax of the game-1 view model. */
internal typealias StateSyntax = Syntax<Game1ViewState, Any>

/** Orbit IntentContext of a game-1 reducer. */
internal typealias ReduceContext<S> = IntentContext<S>

/** Epoch millis of a day start, the key of today's remaining plays. */
internal fun Instant.toMillis(): Long = toEpochMilliseconds()

/** Epoch millis of a day start, the key of today's remaining plays. */
internal fun Instant.toEpochValue(): Long = toEpochMilliseconds()

/** Side effect: no plays are left today. */
internal class NoChancesLeft

/** Side effect: the wheel starts spinning towards rotateToIndex. */
internal object StartSpin

/** Side effect: a finished play won [coins]; the reward dialog offers them ×[multiplier]. */
internal data class Game1Reward(val coins: Int, val multiplier: Int)

/** Kind 1 aims the wheel at [index] for a spin; kind 2 leaves it resting at [index]. */
internal class SequenceReducer(private val index: Int, private val kind: Int = 1) :
    (IntentContext<Game1ViewState>) -> Game1ViewState {
    /**
     * Example: SequenceReducer(3) sets rotateToIndex to 3 and enabled to false. SequenceReducer(3,
     * 2) sets only index to 3 and leaves enabled as it was, and any kind other than 1 acts the
     * same way.
     */
    override fun invoke(context: IntentContext<Game1ViewState>): Game1ViewState =
        if (kind == 1) context.state.copy(rotateToIndex = index, enabled = false)
        else context.state.copy(index = index)
}

/** After a play: today's remaining plays again, and the wheel enabled while some are left. */
internal class SpinResultReducer(private val viewModel: Game1ViewModel, private val time: Long) :
    (IntentContext<Game1ViewState>) -> Game1ViewState {
    override fun invoke(context: IntentContext<Game1ViewState>): Game1ViewState {
        // Read at reduce time, keyed by [time], the day start's epoch millis.
        val remaining = viewModel.walletBizKv.getGame1Remaining(time)
        // Example: 0 plays left gives enabled false, so the wheel stays locked until a later
        // reduce enables it.
        return context.state.copy(remaining = remaining, enabled = remaining.remainingTimes > 0)
    }
}

/** Reads the wallet's coin balance into the state. */
internal class Game2Action(private val viewModel: Game1ViewModel) :
    (IntentContext<Game1ViewState>) -> Game1ViewState {
    /**
     * Copies only the balance; every other field keeps its value.
     */
    override fun invoke(context: IntentContext<Game1ViewState>): Game1ViewState =
        context.state.copy(walletCoins = viewModel.walletBizKv.getCoinBalance())
}

/** On start: loads the wheel, today's plays and the coin balance. */
internal class LifecycleStartCoroutine(private val viewModel: Game1ViewModel) :
    suspend (IntentScope<Game1ViewState>) -> Unit {
    override suspend fun invoke(scope: IntentScope<Game1ViewState>) {
        // Awaited first, so the balance reduce runs after the wheel and today's plays are in the
        // state.
        scope.loadGame1(viewModel)
        scope.reduce(Game2Action(viewModel))
    }
}

/** The wheel stopped at [index]: the play finishes. */
internal class PlayFinishCoroutine(private val viewModel: Game1ViewModel, private val index: Int) :
    suspend (IntentScope<Game1ViewState>) -> Unit {
    override suspend fun invoke(scope: IntentScope<Game1ViewState>) = scope.finishAction(viewModel, index)
}

/** Reads the coin balance into the state again. */
internal class WalletRefresh(private val viewModel: Game1ViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Applies the balance reducer through the view model's collectInScope.
        viewModel.collectInScope { reduce(Game2Action(viewModel)) }
    }
}

/** Waits for the finish ad's reward event, then pays the play and spends it. */
internal class NextRound(
    private val viewModel: Game1ViewModel,
    private val syntax: StateSyntax,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to collectSpins with the intent syntax captured at construction, so its reduces go
     * through that syntax.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.collectSpins(viewModel, syntax)
}
