package reducers

import app.di3.EmptyScratchState
import app.di3.Game3ViewState
import org.orbitmvi.orbit.syntax.IntentContext

/** Shared state reducers of the games' view models (stateless, so one instance each). */
object StateReducers {
    /** Game 3: the card is cleared, so a new one can be drawn. */
    @JvmField
    val GAME3_COLLECT: IntentContext<Game3ViewState>.() -> Game3ViewState = { state.copy(scratchState = EmptyScratchState) }
}
