/*
 * Adapts the composables StepsCard and StepStat to callers that pass a Composer explicitly. Each
 * one runs the real composable through runtime.composeIn with that composer.
 */
package app.coins.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.pojo.DayStepsData

/**
 * StepsCard as StepsChartLambda calls it: with an explicit Composer and its two taps as one-argument
 * callbacks (each is handed Unit).
 */
@Suppress("UNCHECKED_CAST")
fun StepsCard(
    todayStepsData: DayStepsData,
    goal: Int,
    miles: Float,
    km: Float,
    kcal: Float,
    durationHours: Long,
    measurementUnit: MeasurementUnit,
    openGoalStepChangeDialog: Function1<*, *>,
    onExchange: Function1<*, *>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int,
) = runtime.composeIn(composer) {
    // Each one-argument callback is wrapped in a no-argument tap handler that calls it with Unit.
    // The casts are unchecked, so they never fail here.
    StepsCard(
        todayStepsData, goal, miles, km, kcal, durationHours, measurementUnit,
        { (openGoalStepChangeDialog as (Any?) -> Any?)(Unit) },
        { (onExchange as (Any?) -> Any?)(Unit) },
        modifier,
    )
}

/** StepStat as ScreenContentLambda calls it, with an explicit Composer. */
fun StepStat(
    painter: androidx.compose.ui.graphics.painter.Painter,
    value: String,
    unit: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int,
) = runtime.composeIn(composer) { StepStat(painter, value, unit, modifier) }
