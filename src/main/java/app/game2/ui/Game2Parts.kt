/*
 * Defines the slot machine's state, its side effects and the coroutine bodies its view model
 * launches through Orbit. A play checks today's remaining count and then writes a three-symbol
 * draw into the state with playing set. Once the finish ad's reward arrives, the round coroutine
 * posts the prize, spends one play and reloads the plays and coins. Both the launch job and each
 * round read coins through Game2CoinsReducer, and the playing flag keeps a second play from
 * starting while one runs.
 */
package app.game2.ui

import ads.reward.Game2Flows
import app.analytics.Analytics
import app.jvm.AppUtilsKt
import app.report.load.ReportLoad
import com.lorbetix.step.data.pojo.wallet.GameRemaining
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import kotlin.coroutines.Continuation
import kotlin.random.Random

// Game 2's (slot machine) own names that the release build dropped: its state, side effects, the
// Orbit host shape of its Java-style view model and the coroutine bodies that view model launches.

/** Orbit ContainerHost of [Game2ViewModel], whose container is read through getScope(). */
interface Game2Host : ContainerHost<Game2ViewState, Any> {
    /**
     * container below only forwards to getScope, so Orbit and the view model always see one and
     * the same container.
     */
    fun getScope(): Container<Game2ViewState, Any>

    override val container: Container<Game2ViewState, Any> get() = getScope()

    /** The game-2 screen's helpers, in Game2Screens.kt. */
    companion object : Game2ScreenParts
}

/** The Orbit Syntax the game-2 coroutine bodies run in. */
typealias Game2Syntax = Syntax<Game2ViewState, Any>

/** What one play of the slot machine drew. */
sealed interface Game2Result

/**
 * The slot machine's screen state: today's remaining plays ([info]) of [remainingLimit], whether a
 * play is running, the last draw, and the wallet's coins ([count], null until loaded).
 */
data class Game2ViewState(
    val info: GameRemaining,
    val remainingLimit: Int,
    val playing: Boolean,
    val result: Game2Result?,
    val count: Int?,
    val showBanner: Boolean,
) {
    companion object {
        /** Before anything is loaded: 5 plays as the default config says, coins unknown. */
        val EMPTY = Game2ViewState(GameRemaining(), 5, false, null, null, false)
    }
}

/** The state the game-2 panel draws. */
typealias GamePagerContent = Game2ViewState

/** Side effects of the game-2 view model. */
sealed interface Game2SideEffect {
    /** No plays are left today. */
    data class NoRemainingTimes(val remainingTimes: Int) : Game2SideEffect

    /** The finish ad was watched: the reward dialog offers [coins]. */
    data class ShowRewarded(val coins: Int) : Game2SideEffect
}

/** Number of symbols on each of the three reels (img_sm_*). */
internal const val REEL_SYMBOLS = 6

/** Epoch millis of a day start, the key of today's remaining plays. */
internal fun Instant.startMillis(): Long = toEpochMilliseconds()

/** Reads the coin balance into the state. */
internal class Game2CoinsReducer(private val viewModel: Game2ViewModel) : (IntentContext<Game2ViewState>) -> Game2ViewState {
    // The balance is read from walletBizKv when the reducer runs, not when it is built, so the
    // copy reflects the wallet at reduce time.
    override fun invoke(context: IntentContext<Game2ViewState>) =
        context.state.copy(count = viewModel.walletBizKv.getCoinBalance())
}

/** The view model's start: today's plays and the coin balance. */
internal class Game2LaunchJob(private val viewModel: Game2ViewModel, completion: Continuation<*>?) :
    suspend (Game2Syntax) -> Unit {
    override suspend fun invoke(syntax: Game2Syntax) {
        // remainingTime launches its own intent and is not awaited, so the coin reduce can run
        // before today's plays have been loaded.
        viewModel.remainingTime()
        syntax.reduce(Game2CoinsReducer(viewModel))
    }
}

/** onPlay: with a play left today, the reels spin to a drawn line; otherwise "no plays left". */
internal class Game2PlayCoroutine(private val viewModel: Game2ViewModel, completion: Continuation<*>?) :
    suspend (Game2Syntax) -> Unit {
    override suspend fun invoke(syntax: Game2Syntax) {
        // Returning while playing is true drops taps made during a spin, so two plays never
        // overlap.
        if (syntax.state.playing) return
        val game = viewModel.remoteConfigHelper.game2Config()
        val day = ReportLoad.dayOf(ReportLoad.now()).startMillis()
        // Plays are keyed by the epoch millis of today's start, and the config's play_times is the
        // daily limit. A count of 0 or below posts NoRemainingTimes and stops before any draw.
        val remaining = viewModel.walletBizKv.getGame2Remaining(day, game.play_times)
        if (remaining.remainingTimes <= 0) {
            syntax.postSideEffect(Game2SideEffect.NoRemainingTimes(remaining.remainingTimes))
            return
        }
        Analytics.logEvent("click_game2_start")
        // Each reel draws on its own from 0 to 5 (REEL_SYMBOLS is 6), so repeats such as [4, 0, 4]
        // can occur.
        val line = List(3) { Random.nextInt(REEL_SYMBOLS) }
        // No play is spent here. spendOnceGame2Remaining is called only in Game2RoundCoroutine,
        // after the ad's reward.
        syntax.reduce { state.copy(playing = true, result = DoPlay(line)) }
    }
}

/**
 * After the finish ad: waits for its reward, then offers the prize ([Game2SideEffect.ShowRewarded];
 * the reward dialog pays it), spends the play and loads today's plays and coins again.
 */
internal class Game2RoundCoroutine(
    private val viewModel: Game2ViewModel,
    private val syntax: Game2Syntax,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until game2Flow emits once, so nothing below runs before the reward arrives.
        // The emitted value itself is discarded.
        Game2Flows.game2Flow.first()
        // The offer is the config's award_coins. This coroutine only posts it and pays nothing
        // itself.
        syntax.postSideEffect(Game2SideEffect.ShowRewarded(viewModel.remoteConfigHelper.game2Config().award_coins))
        viewModel.walletBizKv.spendOnceGame2Remaining()
        viewModel.remainingTime()
        // The coin reload goes through a new intent on the view model rather than through the
        // syntax captured at construction.
        viewModel.intent { reduce(Game2CoinsReducer(viewModel)) }
    }
}

/** Loads today's remaining plays (on start and on every resume of the screen). */
fun Game2ViewModel.remainingTime() {
    AppUtilsKt.launchIn(this, Game2RemainingCoroutine(this, null))
}

/** The play button. */
fun Game2ViewModel.play() = Game2PlayFunction(this, 0).invoke()

/** The reels stopped: the play finishes with its ad. */
fun Game2ViewModel.watchAd() = Game2PlayFunction(this, 1).invoke()
