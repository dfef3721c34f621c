package app.report

import com.lorbetix.step.androidplatform.StepConverter
import com.lorbetix.step.data.adt.MeasurementUnit

/** The day report's conversions of a step count into the value it plots. */
object ReportChartPopulator {
    /** Calories burnt by [steps] at [weightKg]. */
    fun scaleWeek(weightKg: Float, steps: Int): Float = StepConverter.caloriesOf(weightKg, steps)

    /** Distance of [steps] at [stepLengthCm], in [unit]. */
    fun scaleMonth(steps: Int, stepLengthCm: Float, unit: MeasurementUnit): Float = StepConverter.distanceOf(steps, stepLengthCm, unit)

    /** Walking time of [steps] in seconds. */
    fun scaleOther(steps: Int): Float = StepConverter.secondsOf(steps)
}
