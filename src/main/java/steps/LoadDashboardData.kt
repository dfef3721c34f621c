/*
 * Builds the dashboard state for today from stored settings and step records, and pushes it in a
 * single reducer update. It then starts the sign-in, stage and task flows. The reward bubble flow
 * starts only for users whose tenjin attribution is not organic. The screen is marked inactive
 * last.
 */
package steps

import android.content.Context
import com.lorbetix.step.androidplatform.caloriesBurned
import app.report2.getDaySteps
import com.lorbetix.step.data.adt.MeasurementUnit
import kotlin.time.Duration.Companion.seconds

/**
 * 首页数据加载
 */
suspend fun loadDashboardData(
    context: Context,
    viewModel: StepsViewModel,
    scope: ProducerScope<StateHandler<StepsViewState>>
) {
    viewModel.uploadAttribution()

    // The same instant is used for both the day total and the half-day split, so the two stay
    // consistent.
    val today = Analytics.now()
    // step kv
    val userSettingsDataKv = viewModel.userSettingsDataKv

    // 单位
    val unit = userSettingsDataKv.measurementUnit ?: MeasurementUnit.Imperial
    // 目标步数
    val goal = userSettingsDataKv.stepsGoal

    // 今日步数
    val ds = viewModel.stepsTrackRecordRepo.getDaySteps(today)
    // 上下午的步数分别列表
    val hs = viewModel.stepsTrackRecordRepo.getHalfDaySteps(today)

    // 公里
    val km = userSettingsDataKv.stepLengthCm * ds.steps / 100f / 1000f

    // 位移
    val distance = km.bubbleValue
    // 身体质量
    val bw = userSettingsDataKv.bodyWeightKg

    // 转成秒
    val duration = (ds.steps * 0.6f).toInt().seconds
    // 卡路里
    val kcal = caloriesBurned(duration, bw)

    val isOrganic = viewModel.userOperateDataKv.tenjinAttr.isOrganic

    // Every derived value goes into one reducer, so the state changes once. For example, 10000
    // steps with a 70 cm stride give 70*10000/100/1000 = 7 km, and a duration of 10000*0.6 = 6000
    // seconds, which is the input to the calorie estimate.
    scope.updateState(
        UpdateCoinStateReducer(
            viewModel,
            km,
            distance,
            kcal,
            isOrganic,
            unit,
            goal,
            duration,
            ds,
            hs,
        )
    )

    // These flows are started only after the base dashboard state has been pushed.
    viewModel.signInFlow()
    viewModel.s1Flow()
    viewModel.s2Flow()

    // 更新任务具体数据
    viewModel.updateTaskDataFlow(context)

    if (!isOrganic) {
        // 自然用户不需要展示金币
        viewModel.rewardBubbleFlow()
    }

    // Runs after every suspend call above has returned.
    viewModel.activeState.postActive(false)
}
