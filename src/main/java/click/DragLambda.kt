package click

import androidx.compose.runtime.MutableState
import app.game1.Game1ViewModel
import app.game1.Game1ViewState
import app.game1.OnPlayRef

/** The game-1 button under the wheel: starts a play while the wheel is idle and enabled. */
class DragLambda(
    private val viewModel: Game1ViewModel,
    private val viewState: Game1ViewState,
    private val playState: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (viewState.enabled && !playState.value) OnPlayRef(viewModel).invoke()
    }
}
