/*
 * Holds the steps screen's state: distances and calories, stage and sign-in flags with their coin
 * rewards, tasks, reward bubble data and an optional rewarded-ad event. DEFAULT is the seed value
 * WalletUseCase passes to its state flow.
 */
package steps

import clock.Analytics
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayStepsData
import com.lorbetix.step.data.pojo.remoteconfig.RewardBubblesShowState
import com.lorbetix.step.data.pojo.remoteconfig.RewardedBubbles
import task.TaskItem
import kotlin.time.Duration

/**
 * walletCoins, rewardedBubbles and rewardBubblesShowState are nullable and null in DEFAULT, so
 * every reader must handle their absence; event defaults to null as well.
 */
data class StepsViewState(
    val walletCoins: Int?,
    val mus: MeasurementUnit,
    val stepsGoal: Int,
    val distanceMi: Float,
    val distanceKm: Float,
    val kcal: Float,
    val duration: Duration,
    val todayStepsData: DayStepsData,//今日步数据
    val daysOfWeekStepDataList: List<DayStepsData>,//一周的天数据
    val isNewUser:Boolean,//是否是新用户
    val isNewUserDialogHasShow:Boolean,//新用户弹窗是否展示过
    val isSignIn:Boolean,//是否是签到了
    val isStageOneDone:Boolean,//是否完成了阶段1--1000步
    val isStageTwoDone:Boolean,//是否完成了阶段2--5000步
    val newUserRewardCoins:Int,//新用户奖励coin数
    val signInRewardCoins:Int,//签到奖励coin数
    val stageOneRewardCoins:Int,//阶段1奖励coin数
    val stageTwoRewardCoins:Int,//阶段2奖励coin数
    val tasks: List<TaskItem?>,
    val rewardedBubbles: RewardedBubbles?,
    val rewardBubblesShowState: RewardBubblesShowState?,
    val withdrawEnable: Boolean,
    val todayDistanceKm: Float = 0f,
    val todayCalories: Float = 0f,
    val todayExerciseCalories: Float = 0f,
    val currentSpeedDurationMillis: Long = 0L,
    val event: RewardedAdEvent? = null,
    val showSignInDialog: Boolean = false,
) {
    companion object {
        /**
         * Analytics.now() is evaluated once when the companion object initializes, so the default
         * todayStepsData keeps that instant for the life of the process rather than taking a fresh
         * time on each use of DEFAULT.
         */
        val DEFAULT = StepsViewState(
            walletCoins = null,
            mus = MeasurementUnit.Imperial,
            stepsGoal = 6000,
            distanceMi = 0f,
            distanceKm = 0f,
            kcal = 0f,
            duration = Duration.ZERO,
            todayStepsData = DayStepsData(
                dayInstant = Analytics.now(),
                steps = 0
            ),
            daysOfWeekStepDataList = listOf(),
            isNewUser = false,
            isNewUserDialogHasShow = true,
            isSignIn = false,
            isStageOneDone = false,
            isStageTwoDone = false,
            newUserRewardCoins = 0,
            signInRewardCoins = 0,
            stageOneRewardCoins = 0,
            stageTwoRewardCoins = 0,
            tasks = listOf(),
            rewardedBubbles = null,
            rewardBubblesShowState = null,
            withdrawEnable = false
        )
    }
}
