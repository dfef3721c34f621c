/*
 * Passes RewardClaimed to the given IntentScope through ਝ, as ClearStateCollector does.
 */
package app.reward.ui

import app.intent.IntentScope
import app.jvm.ਝ

internal class ResetCoinsCollector : suspend (IntentScope) -> Unit {
    override suspend operator fun invoke(scope: IntentScope) {
        scope.ਝ(RewardClaimed)
    }
}
