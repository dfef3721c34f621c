/*
 * Supplies the game-1 screen's top-bar pieces and the function objects that connect the screen to
 * its view model and navigator. The back, play and wheel-stop callbacks are built from the view
 * model by small factory functions. Game1SideEffects turns view-model effects into a play flag or
 * a pushed dialog node, and PlayStateEffect later hands a flag to resetFlag. A StartSpin sets the
 * MutableState that Game1SideEffects holds, so whichever effect is given that same state resets
 * what the spin raised.
 */
package app.game1

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.welvevan.AdManager
import com.lorbetix.step.Game1Node
import com.lorbetix.step.GameNoRemainingTimeDialogNode
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.GameRewardedDialogNode
import com.roudikk.guia.extensions.push
import game.GameADT
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.Continuation

// The game-1 screen's small parts that the release build kept only as lambda classes.

/** The top bar's back button. */
@Composable
internal fun BackIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = Color.White) }
}

/** The coin balance in the top bar (nothing until it is loaded). */
@Composable
internal fun Game1Coins(coins: Int?, @Suppress("UNUSED_PARAMETER") withdrawEnable: Boolean, @Suppress("UNUSED_PARAMETER") tip: MutableState<Boolean>) {
    // The Row stays empty while coins is null, so no number is drawn until the balance has been
    // loaded.
    Row { if (coins != null) Text(coins.toString(), color = Color.White) }
}

/** The top bar's actions: none besides the back button. */
@Composable
internal fun Game1Actions(@Suppress("UNUSED_PARAMETER") callback: () -> Unit) = Unit

/** Clears the top bar's tip flag 2.5 s after it was set. */
internal class PlayStateEffect(private val flag: MutableState<Boolean>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The wait and the reset are both done by resetFlag on the scope it is given. This class only
     * binds the flag it captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.resetFlag(flag)
}

/** Koin parameters of the game-1 view model: the route args. */
internal class Game1Parameters(private val args: Game1Node.Game1Args) : () -> ParametersHolder {
    /**
     * Each call wraps the same captured args in a fresh ParametersHolder, so every holder the view
     * model receives carries the route arguments of this screen.
     */
    override fun invoke(): ParametersHolder = parametersOf(args)
}

/** The game-1 view model's side effects on screen. */
internal class Game1SideEffects(
    private val navigator: Navigator?,
    private val playState: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (Any) -> Unit {
    /**
     * Any effect other than the three listed falls through the when and does nothing. With a null
     * navigator the two dialog cases do nothing, but StartSpin still sets the play flag.
     */
    override suspend fun invoke(effect: Any) {
        when (effect) {
            is StartSpin -> playState.value = true
            is NoChancesLeft -> navigator?.push(GameNoRemainingTimeDialogNode(GameADT.Game1))
            is Game1Reward -> navigator?.push(
                GameRewardedDialogNode(GameRewardedArgs(GameADT.Game1, effect.coins, effect.multiplier))
            )
        }
    }
}

/** The screen's lifecycle handler. */
internal fun Game1ScreenAction(viewModel: Game1ViewModel) = LifecycleEventHandler(viewModel)

/** Back: the exit ad, then up (ignored while the wheel spins). */
internal fun Game1NavUp(viewModel: Game1ViewModel, handler: AdManager, navigator: Navigator?): () -> Unit =
    if (navigator == null) ({}) else ExitGame1Lambda(viewModel, handler, navigator)

/** The wheel's centre button: a play. */
internal fun ScopeCallback(viewModel: Game1ViewModel): () -> Unit = OnPlayRef(viewModel)

/** The wheel stopped at an index: the play finishes. */
internal fun ScratchRange(viewModel: Game1ViewModel): (Int) -> Unit = OnPlayFinishRef(viewModel)
