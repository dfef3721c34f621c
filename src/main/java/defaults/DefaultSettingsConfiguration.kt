/*
 * Holds the profile stored on first start, with weight and height given in both metric and
 * imperial form.
 */
package defaults

import com.lorbetix.step.data.adt.GenderSetting

/** The profile stored on first start, in both unit systems. */
data class DefaultSettingsConfiguration(
    val gender: GenderSetting,
    val weightKg: Float,
    val weightLb: Float,
    val heightCm: Float,
    val heightFt: Int,
    val heightIn: Int,
) {
    companion object {
        /**
         * The two forms agree: toFeetAndInches turns 170 cm into 5 ft 7 in, and 65 kg is about 143
         * lb.
         */
        val DEFAULT = DefaultSettingsConfiguration(
            gender = GenderSetting.Others,
            weightKg = 65f,
            weightLb = 143f,
            heightCm = 170f,
            heightFt = 5,
            heightIn = 7,
        )
    }
}
