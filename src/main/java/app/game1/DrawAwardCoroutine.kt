package app.game1

import app.analytics.Analytics
import app.intent.asyncEmitFlow
import app.intent.emitFlow
import kotlin.random.Random

internal class DrawAwardCoroutine(
    val viewModel: Game1ViewModel,
) : suspend (IntentScope<Game1ViewState>) -> Unit {
    override suspend fun invoke(scope: IntentScope<Game1ViewState>) {
        if (viewModel.busy) return
        // Cleared before any early return, so a refused draw leaves no stale award to pay.
        viewModel.lastAward = null

        val currentTime = Analytics.dateOf(Analytics.now()).toEpochValue()
        val remaining = viewModel.walletBizKv.getGame1Remaining(currentTime)
        if (remaining.remainingTimes <= 0) {
            scope.asyncEmitFlow(NoChancesLeft())
            return
        }

        Analytics.logEvent("click_game1_start")

        val wheelItems = scope.state.wheelItemsWithAward
        // One pair per prize: a prize on several slices counts once, and prizes with equal
        // percentages are all retained.
        val awards = wheelItems
            .sortedBy { it.percentage }
            .map { it.percentage to it.data.coins }
            .distinct()

        // Each prize's percentage is its share of the roll, so the roll is compared with their
        // running sum. Example: shares 30, 40, 30 with 10, 50, 100 coins give thresholds 30, 70,
        // 100; a roll of 45 gives 50 coins, and a roll above every threshold gives the last value.
        val randomValue = Random.nextInt(0, 100)
        var threshold = 0
        val expectedReward = awards
            .firstOrNull { threshold += it.first; randomValue < threshold }
            ?.second
            ?: awards.lastOrNull()?.second

        val freshWheelItems = scope.state.wheelItemsWithAward
        val directionCheck = Random.nextBoolean()

        // When several slices share the coins, the spin lands on either the first or the last
        // match.
        val targetIndex: Int = if (directionCheck) {
            var result = -1
            for (i in freshWheelItems.indices) {
                if (freshWheelItems[i].data.coins == expectedReward) {
                    result = i
                    break
                }
            }
            result
        } else {
            var result = -1
            for (i in freshWheelItems.indices.reversed()) {
                if (freshWheelItems[i].data.coins == expectedReward) {
                    result = i
                    break
                }
            }
            result
        }

        // An empty wheel yields no match, and busy stays false.
        if (targetIndex == -1) return

        viewModel.lastAward = expectedReward
        viewModel.busy = true

        scope.emitFlow(SequenceReducer(targetIndex))
        scope.asyncEmitFlow(StartSpin)
    }
}
