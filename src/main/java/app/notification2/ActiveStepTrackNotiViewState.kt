/*
 * Holds one snapshot of the step-tracking figures the notification shows: steps, calories,
 * distance in both miles and kilometres, elapsed time and the unit to display. Equality is by
 * value, so the state flow that carries these snapshots drops an update equal to the one it
 * already holds.
 */
package app.notification2

import com.lorbetix.step.data.adt.MeasurementUnit
import kotlin.time.Duration

class ActiveStepTrackNotiViewState(
    val mus: MeasurementUnit,
    val steps: Int,
    val kcal: Float,
    val distanceMi: Float,
    val distanceKm: Float,
    val duration: Duration
) {
    companion object {
        /**
         * Starting value with zero figures and Imperial units; the tracker's flow begins here and
         * adds later steps on top of this step count.
         */
        val EMPTY = ActiveStepTrackNotiViewState(
            mus = MeasurementUnit.Imperial,
            steps = 0,
            kcal = 0f,
            distanceMi = 0f,
            distanceKm = 0f,
            duration = Duration.ZERO,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveStepTrackNotiViewState) return false
        if (mus != other.mus) return false
        if (steps != other.steps) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f, which
        // stays consistent with Float.hashCode below.
        if (kcal.compareTo(other.kcal) != 0) return false
        if (distanceMi.compareTo(other.distanceMi) != 0) return false
        if (distanceKm.compareTo(other.distanceKm) != 0) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mus.hashCode()
        result = 31 * result + steps
        result = 31 * result + kcal.hashCode()
        result = 31 * result + distanceMi.hashCode()
        result = 31 * result + distanceKm.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActiveStepTrackNotiViewState(mus=$mus, steps=$steps, kcal=$kcal, distanceMi=$distanceMi, distanceKm=$distanceKm, duration=$duration)"
    }
}
