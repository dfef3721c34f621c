/*
 * Passes RewardClaimed to the given IntentScope through its ਝ extension.
 */
package app.reward.ui

import app.intent.IntentScope
import app.jvm.ਝ

internal class ClearStateCollector : suspend (IntentScope) -> Unit {
    override suspend operator fun invoke(scope: IntentScope) {
        scope.ਝ(RewardClaimed)
    }
}
