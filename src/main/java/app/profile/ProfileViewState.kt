/*
 * Holds the profile values shown on screen. Every field is nullable, and so are both parts of the
 * two pairs, so a partly filled or empty profile can be held. Being a data class, two states with
 * equal fields compare equal.
 */
package app.profile

import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.adt.MotionSensorSensitivity

/**
 * UI state for the Profile screen.
 */
data class ProfileViewState(
    val stepGoal: Int?,
    val sensitivity: MotionSensorSensitivity?,
    val bodyWeightLb: Float?,
    val bodyWeightKg: Float?,
    val bodyHeightFtIn: Pair<Int?, Int?>?,
    val bodyHeightCm: Int?,
    val gender: GenderSetting?,
    val stepLengthFtIn: Pair<Int?, Int?>?,
    val stepLengthCm: Int?,
    val measureUnit: MeasurementUnit?
) {
    companion object {
        /**
         * Shared instance in which every field is null.
         */
        val EMPTY = ProfileViewState(
            stepGoal = null,
            sensitivity = null,
            bodyWeightLb = null,
            bodyWeightKg = null,
            bodyHeightFtIn = null,
            bodyHeightCm = null,
            gender = null,
            stepLengthFtIn = null,
            stepLengthCm = null,
            measureUnit = null
        )
    }
}
