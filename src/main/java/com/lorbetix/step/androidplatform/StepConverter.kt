package com.lorbetix.step.androidplatform

import com.lorbetix.step.data.adt.MeasurementUnit

/** The exercise formulas of ExerciseMath.kt under the names the month report calls. */
object StepConverter {
    /** [caloriesFromSteps]. */
    fun caloriesOf(weightKg: Float, steps: Int): Float = caloriesFromSteps(weightKg, steps)

    /** [distanceFromSteps]: km (Metric) or miles (Imperial). */
    fun distanceOf(steps: Int, stepLengthCm: Float, unit: MeasurementUnit): Float = distanceFromSteps(steps, stepLengthCm, unit)

    /** [strideLength]: walking time in seconds. */
    fun secondsOf(steps: Int): Float = strideLength(steps)
}
