/*
 * Holds a guide profile's gender, measurement unit and body size in both imperial and metric
 * fields, with preset instances for each gender.
 */
package app.profile2

import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MeasurementUnit

data class GuideProfileSettingsViewState(
    val gender: GenderSetting = GenderSetting.Female,
    val mus: MeasurementUnit = MeasurementUnit.Imperial,
    val bodyHeightFt: Int = 0,
    val bodyHeightIn: Int = 0,
    val bodyWeightLb: Float = 160f,
    val bodyHeightCm: Int = 177,
    val bodyWeightKg: Float = 75f
) {
    companion object {
        /**
         * Uses only the constructor defaults, so feet and inches are 0 while centimetres are 177.
         */
        val DEFAULT = GuideProfileSettingsViewState()

        /**
         * The gender presets keep the Imperial unit default and fill both unit systems as
         * independent values. Here 5 ft 5 in is 65 in, or 165.1 cm, stored as 165.
         */
        val DEFAULT_FEMALE = GuideProfileSettingsViewState(
            gender = GenderSetting.Female,
            bodyHeightFt = 5,
            bodyHeightIn = 5,
            bodyWeightLb = 130f,
            bodyHeightCm = 165,
            bodyWeightKg = 60f
        )

        val DEFAULT_MALE = GuideProfileSettingsViewState(
            gender = GenderSetting.Male,
            bodyHeightFt = 5,
            bodyHeightIn = 9,
            bodyWeightLb = 165f,
            bodyHeightCm = 175,
            bodyWeightKg = 75f
        )

        /**
         * Here 5 ft 8 in is 68 in, or 172.72 cm, stored as 172 rather than rounded to 173.
         */
        val DEFAULT_OTHERS = GuideProfileSettingsViewState(
            gender = GenderSetting.Others,
            bodyHeightFt = 5,
            bodyHeightIn = 8,
            bodyWeightLb = 130f,
            bodyHeightCm = 172,
            bodyWeightKg = 57f
        )
    }
}
