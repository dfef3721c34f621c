/*
 * Refreshes the step-tracking notification's stats once an hour in an endless loop. It reads
 * today's steps for the current instant and derives distance, walking time and calories from the
 * user's settings. It then writes all of them into StepTrackNotificationHelper.stepStateFlow. The
 * loop ends only when the calling coroutine is cancelled, at the delay.
 */
package app.notification2

import app.analytics.Analytics
import app.math.roundTo
import app.report2.getDaySteps
import app.util.kmToMiles
import com.lorbetix.step.androidplatform.ExerciseMath
import com.lorbetix.step.data.adt.MeasurementUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun CoroutineScope.stepStatsUpdate() {

    while (true) {

        val currentInstant = Analytics.currentInstant()

        // Falls back to Imperial when no unit has been chosen.
        val measureUnit = StepTrackNotificationHelper.userSettings
            .measurementUnit
            ?: MeasurementUnit.Imperial

        val daySteps = StepTrackNotificationHelper.stepRepositoryLazy.value
            .getDaySteps(currentInstant)

        val steps = daySteps.steps

        // Centimetres per step times steps, divided by 100 to get metres and by 1000 to get
        // kilometres. For example, 70 cm × 10,000 steps = 7 km.
        val distanceKm = StepTrackNotificationHelper.userSettings.stepLengthCm *
                steps / 100f / 1000f

        val distanceMi = distanceKm.kmToMiles()

        val weightKg = StepTrackNotificationHelper.userSettings.bodyWeightKg

        // Assumes 0.6 seconds per step, so 10,000 steps become 6,000 s, or 100 minutes.
        val duration = (steps * 0.6f).toInt().toDuration(DurationUnit.SECONDS)

        val kcal = ExerciseMath.caloriesBurned(
            duration,
            weightKg
        ).roundTo(3)

        val mi = distanceMi.roundTo(3)
        val km = distanceKm.roundTo(3)
        // update applies the copy atomically and keeps every state field not listed here.
        StepTrackNotificationHelper.stepStateFlow.update { curS ->
            curS.copy(
                mus = measureUnit,
                steps = steps,
                kcal = kcal,
                distanceMi = mi,
                distanceKm = km,
                duration = duration
            )
        }

        delay(1.toDuration(DurationUnit.HOURS))
    }
}
