/*
 * Handles an ad outcome: skip and showing states credit the daily task's coins without the
 * multiplier, run the exit task and log an analytics event.
 */
package app.reward

import app.welvevan.AdState
import app.welvevan.ShowingState
import app.welvevan.SkipState
import app.analytics.Analytics
import app.intent.collectInScope

suspend fun ProfileViewModel.onAdResult(result: AdState){
    when (result) {
        is SkipState, is ShowingState -> {
            _wallet.coinBalance += dailyTask?.s2_rewarded_coins ?: 0
            collectInScope { exitTaskCoroutine() }
            Analytics.track("exit_dialog_task2")
        }
        else -> {}
    }
}
