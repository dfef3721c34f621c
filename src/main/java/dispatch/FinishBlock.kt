/*
 * A reducer that copies the current Game2ViewState with playing set to false and leaves every
 * other field unchanged.
 */
package dispatch

import app.game2.ui.Game2ViewState
import org.orbitmvi.orbit.syntax.IntentContext

/** Game 2's reducer when a play finishes: the reels are free again. */
object FinishBlock : (IntentContext<Game2ViewState>) -> Game2ViewState {
    override fun invoke(context: IntentContext<Game2ViewState>) = context.state.copy(playing = false)
}
