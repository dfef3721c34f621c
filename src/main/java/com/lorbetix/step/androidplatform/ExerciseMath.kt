/*
 * Turns step counts into walking time, distance and approximate calories. Time and calories both
 * derive from the fixed 0.6 seconds per step in strideLength.
 */
package com.lorbetix.step.androidplatform

import com.lorbetix.step.data.adt.MeasurementUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Walking time in seconds for the given steps (0.6 s per step)
fun strideLength(steps: Int): Float {
    return steps * 0.6f
}

//从步数算步行距离
fun distanceFromSteps(
    steps: Int,
    strideLength: Float,
    mus: MeasurementUnit
) = ((steps * strideLength / 100f) / 1000f).let {
    // Example: 1000 steps with a stride of 70 gives 70000 / 100 / 1000 = 0.7 for Metric. Imperial
    // passes that value through ദ.
    when (mus) {
        MeasurementUnit.Metric -> it
        MeasurementUnit.Imperial ->
            u11af.u31af.ദ(
                it
            )
    }
}

/**
 * Seconds are truncated to whole minutes, so 1000 steps gives 600 s, which is 10 min, and weight
 * 70 gives 10 * 3 * 3.5 * 70 / 200 = 36.75. With 99 steps the time is 59 s, which is 0 min, so the
 * result is 0.
 */
fun caloriesFromSteps(
    weight: Float,
    steps: Int,
) = caloriesBurned(
    time = strideLength(steps).toInt().toDuration(DurationUnit.SECONDS),
    weight = weight,
)

//时长和体重算大致卡路里
fun caloriesBurned(
    time: Duration,
    weight: Float
) = time.toLong(DurationUnit.MINUTES) * 3.0f * 3.5f * weight / 200f
