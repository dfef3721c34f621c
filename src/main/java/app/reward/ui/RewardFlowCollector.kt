package app.reward.ui

import app.intent.IntentScope
import app.jvm.㓧

/**
 * Applies the exit state to the screen state through [ExitStateReducer].
 *
 * @property exitState the value handed to the reducer
 */
internal class RewardFlowCollector(private val exitState: Boolean) : suspend (IntentScope) -> Unit {
    /**
     * Passes exitState unchanged to the reducer; the second reducer argument is always 1 here.
     */
    override suspend operator fun invoke(scope: IntentScope) {
        scope.㓧(ExitStateReducer(exitState, 1))
    }
}
