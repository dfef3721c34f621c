/*
 * Holds the scratch-card game's model for WalletScreenViewModel: a card state, the side effects
 * the screen reacts to, reducers that copy Game3ViewState, and suspend bodies run inside Orbit
 * intents. The card moves from EMPTY to IDLE when one is drawn, to FINISHED once it is scratched
 * far enough, and back to EMPTY when today's plays are loaded again. Reducers change only the card
 * state, the remaining plays and their limit, and keep every other field. The screen calls load at
 * start and after a round, startScratch from the play button, and onScratchCompleted when a drag
 * passes its threshold.
 */
package app.di3

import androidx.annotation.DrawableRes
import app.intent.collectInScope
import app.game2.Game2Action
import app.games.Game2Kind
import com.lorbetix.step.data.pojo.wallet.GameRemaining
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import kotlin.coroutines.Continuation

// Game 3's (scratch card) own names that the release build dropped: its states, side effects,
// reducers and the coroutine bodies its view model launches.

/** EMPTY: no card drawn; IDLE: a drawn card waits to be scratched; FINISHED: scratched far enough. */
enum class ScratchState { EMPTY, IDLE, FINISHED }

/** The state of a card before any play. */
val EmptyScratchState = ScratchState.EMPTY

/** One colour of the scratch card's cover. */
data class ScratchPattern(@DrawableRes val drawable: Int)

/** Side effects of the game-3 view model. */
sealed interface ScratchEvent

/** A round ended: the card is cleared and today's plays and coins are loaded again. */
object ScratchNode : ScratchEvent

/** The card is cleared and the coin balance is read again. */
object ScratchUtils : ScratchEvent

/** The finish ad was watched: the reward dialog offers [start] coins ×[end]. */
data class ScratchRange(val start: Int, val end: Int, val kind: Game2Kind = Game2Kind.Game3) : ScratchEvent

/** No plays are left today for [kind]. */
data class SubscriptionSource(val kind: Game2Kind) : ScratchEvent


/** kotlinx Instant.toEpochMilliseconds. */
internal fun Instant.toEpochMilli(): Long = toEpochMilliseconds()

/** Epoch millis of a day start, the key of today's remaining plays. */
internal fun Instant.id(): Long = toEpochMilliseconds()

/** A play: the drawn card waits to be scratched; today's plays are read again. */
internal class ReducerLambda(private val viewModel: WalletScreenViewModel, private val day: Instant, private val limit: Int) :
    (IntentContext<Game3ViewState>) -> Game3ViewState {
    // Moves the card to IDLE, so the screen shows the cover and accepts drags. It also reads
    // today's remaining plays from the wallet store at reduce time, keyed by the day's epoch
    // millis, with [limit] passed to the store as the cap.
    override fun invoke(context: IntentContext<Game3ViewState>): Game3ViewState = context.state.copy(
        scratchState = ScratchState.IDLE,
        remaining = viewModel.walletBizKv.getGame3Remaining(day.toEpochMilliseconds(), limit),
    )
}

/** The card was scratched far enough. */
internal class Group0 : (IntentContext<Game3ViewState>) -> Game3ViewState {
    /**
     * Only the card state changes. The screen then swaps the cover for the award text, because it
     * draws the image only in IDLE.
     */
    override fun invoke(context: IntentContext<Game3ViewState>) = context.state.copy(scratchState = ScratchState.FINISHED)
}

/** Puts today's remaining plays and their limit into the state; a new card can be drawn. */
internal class SwitchingLambda(
    private val kind: Int,
    private val remaining: GameRemaining,
    private val viewModel: WalletScreenViewModel,
) : (IntentContext<Game3ViewState>) -> Game3ViewState {
    /**
     * Resets the card to EMPTY and stores the given plays. The limit is read from remote config's
     * play_times each time this reduces, so a newly fetched config applies at the next load.
     */
    override fun invoke(context: IntentContext<Game3ViewState>) = context.state.copy(
        scratchState = EmptyScratchState,
        remaining = remaining,
        remainingLimit = viewModel.remoteConfigHelper.game3().play_times,
    )
}

/** After a round: today's plays and the coin balance are loaded again. */
internal class Game2Entry(private val viewModel: WalletScreenViewModel) : suspend (Syntax<Game3ViewState, ScratchEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<Game3ViewState, ScratchEvent>) {
        // This load is awaited first, so the balance reduce below sees a state that already holds
        // today's plays.
        Game3RemainingLoader(viewModel).load(syntax)
        // The same balance step that FlowBuilder runs alone, used when only the coins need
        // rereading.
        syntax.reduce(Game2Action(viewModel, 19))
    }
}

/** Reads the coin balance into the state. */
internal class FlowBuilder(private val viewModel: WalletScreenViewModel) : suspend (Syntax<Game3ViewState, ScratchEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<Game3ViewState, ScratchEvent>) {
        syntax.reduce(Game2Action(viewModel, 19))
    }
}

/** startScratch: draws a card and spends a play. */
internal class Game3PlayCoroutine(private val viewModel: WalletScreenViewModel, completion: Continuation<*>?) :
    suspend (Syntax<Game3ViewState, ScratchEvent>) -> Unit {
    /**
     * Runs the play body as an extension of the intent's syntax, so it can reduce and post side
     * effects on the same container.
     */
    override suspend fun invoke(syntax: Syntax<Game3ViewState, ScratchEvent>) = syntax.game3PlayCoroutine(viewModel)
}

/** onScratchCompleted: shows the finish ad and waits for its reward. */
internal class Game3AwardCoroutine(private val viewModel: WalletScreenViewModel, completion: Continuation<*>?) :
    suspend (Syntax<Game3ViewState, ScratchEvent>) -> Unit {
    /**
     * Delegates to awardCoinsCoroutine on the same intent syntax.
     */
    override suspend fun invoke(syntax: Syntax<Game3ViewState, ScratchEvent>) = syntax.awardCoinsCoroutine(viewModel)
}

/** The one-second tick of the view model's counter. */
internal class Game3CounterCoroutine(private val viewModel: WalletScreenViewModel) :
    suspend (Syntax<Game3ViewState, ScratchEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<Game3ViewState, ScratchEvent>) = syntax.delayedCounterCoroutine(viewModel)
}

/** The view model's start: today's plays and the coin balance. */
fun WalletScreenViewModel.load() = collectInScope(Game2Entry(this))

/** The card's play button. */
fun WalletScreenViewModel.startScratch() = ScratchActionRef(this, 0).invoke()

/** The card was scratched far enough. */
fun WalletScreenViewModel.onScratchCompleted() = ScratchActionRef(this, 1).invoke()
