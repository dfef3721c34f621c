/*
 * Reducer for one daily-task stage. It marks the stage done when date falls on the same day as
 * today. It fills that stage's reward coins from the remote daily task config, using 0 when that
 * config is null.
 */
package steps

import kotlinx.datetime.Instant

/**
 * 更新金币和是否可以领取
 */
class RewardedCoinsReducer(
    private val date: Instant,
    private val today: Instant,
    private val viewModel: StepsViewModel,
    private val index: Int,
) : Reducer<StepsViewState>() {

    override fun StepsViewState.reduce(): StepsViewState =
        when (index) {
            // Index 0 updates stage one. Any other index, not only 1, updates stage two.
            0 -> copy(
                isStageOneDone = date.toDay() == today.toDay(),
                stageOneRewardCoins = viewModel.remoteConfigHelper.dailyTask()?.s1_rewarded_coins ?: 0
            )

            else -> copy(
                stageTwoRewardCoins = viewModel.remoteConfigHelper.dailyTask()?.s2_rewarded_coins ?: 0,
                isStageTwoDone = date.toDay() == today.toDay()
            )
        }
}
