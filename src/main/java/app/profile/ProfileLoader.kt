package app.profile

import app.store.StoreScope
import app.store.reduce
import app.util.cmToFtIn
import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MotionSensorSensitivity

/**
 * Profile data loader.
 * Reads the stored settings and reduces them into a [ProfileViewState]; when the step length
 * in feet and inches is incomplete it is derived from the step length in centimetres.
 */
suspend fun StoreScope.loadProfile(
    viewModel: ProfileViewModel
) {
    val settings = viewModel.settings
    val stepGoal = settings.stepsGoal
    // A missing sensitivity falls back to Lv1 and a missing gender to Others (line 279), so a
    // loaded state always has both.
    val sensitivity = settings.motionSensorSensitivity ?: MotionSensorSensitivity.Lv1
    val bodyWeightLb = settings.bodyWeightLb
    val bodyWeightKg = settings.bodyWeightKg
    val bodyHeightFtIn = settings.bodyHeightFtIn
    val bodyHeightCm = settings.bodyHeightCm
    val gender = settings.gender ?: GenderSetting.Others
    var stepLengthFtIn = settings.stepLengthFtIn
    val stepLengthCm = settings.stepLengthCm
    val measureUnit = settings.measurementUnit
    // A stored ft/in pair with either part missing is treated as absent and replaced as a whole
    // from the centimetre value, so a half-filled pair never reaches the view state.
    if (stepLengthFtIn.first == null || stepLengthFtIn.second == null) {
        stepLengthFtIn = cmToFtIn(stepLengthCm)
    }
    reduce<ProfileViewState> {
        // Both centimetre values go through toInt before filling the Int fields of
        // ProfileViewState.
        ProfileViewState(stepGoal, sensitivity, bodyWeightLb, bodyWeightKg, bodyHeightFtIn, bodyHeightCm.toInt(), gender, stepLengthFtIn, stepLengthCm.toInt(), measureUnit)
    }
}
