/*
 * Resets the reward bubbles when the stored reset instant has no time left or the remote-config
 * refresh interval has passed since it, reducing the new show state into the view; otherwise it
 * runs a new-user reducer instead.
 */
package steps

import clock.Analytics
import mvi.CoroutineScope
import mvi.reduce
import kotlin.time.Duration.Companion.minutes

suspend fun CoroutineScope.refreshRewardBubbles(viewModel: WalletUseCase) {
    Analytics.now().apply {
        val resetInstant = viewModel.walletBizKv.getRewardBubblesResetInstant()
        val refreshIntervalMinutes = viewModel.remoteConfigHelper.remoteConfig
            .getLong("rewarded_bubbles_refresh_interval_minutes")
        val neverReset = resetInstant.millisUntilReset() <= 0
        // The receiver is the current instant, so this holds from reset plus the interval onward,
        // e.g. with a 30-minute interval it turns true exactly 30 minutes after the reset.
        val intervalElapsed = compareTo(resetInstant + refreshIntervalMinutes.minutes) >= 0
        // reset the bubbles when they were never reset or the refresh interval has passed
        when (neverReset || intervalElapsed) {
            true -> viewModel.walletBizKv.resetRewardBubbleShowState(this).apply {
                reduce(RewardBubblesReducer(this)::reduce)
            }

            false -> reduce(NewUserStateReducer(viewModel, 1))
        }
    }
}
