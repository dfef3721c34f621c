/*
 * Holds the game reward dialog's loading state and the side effect that marks the reward as paid.
 * ExitStateReducer builds the next state by copying the context's current state and changing only
 * isLoading.
 */
package app.reward.ui

import org.orbitmvi.orbit.syntax.IntentContext

/** State of the game reward dialog: whether its ad is still loading. */
data class Game2Result(val isLoading: Boolean) {
    companion object {
        /**
         * The dialog starts out not loading.
         */
        val initial = Game2Result(isLoading = false)
    }
}

/** Side effect: the reward was paid, the dialog closes. */
object RewardClaimed

/** Sets the reward dialog's loading flag to [flag]; [kind] is the merged lambda's index (1 here). */
internal class ExitStateReducer(private val flag: Boolean, @Suppress("unused") private val kind: Int) :
    (IntentContext<Game2Result>) -> Game2Result {
    override fun invoke(context: IntentContext<Game2Result>): Game2Result = context.state.copy(isLoading = flag)
}

/**
 * app.coins' congratulationsBlockAnalytics (CongratulationsScreen.kt, not in the build yet): the
 * reward-result block's event flow. Point GameRewardViewModel at that val once it is built.
 */
internal object CongratulationsScreenKt {
    /**
     * The dispatcher is created once, on first access to this object, and is shared by every
     * reader after that.
     */
    val dispatcher = app.analytics.Analytics.create()
}
