/*
 * Keeps the user's profile and preferences in one MMKV store named "UserSettingsDataKv", each
 * setting under its own string key. Height, step length and weight are kept in both metric and
 * imperial form. The public change methods take the values for the chosen MeasurementUnit, write
 * them, then convert and write the other unit, so either form can be read back directly. Getters
 * read the store on every access, and the class holds no other state. configureDefaultSettings
 * seeds gender, unit, weight and height from DefaultSettingsConfiguration in a background
 * coroutine.
 */
package com.lorbetix.step.data.kvstore

import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.adt.MotionSensorSensitivity
import com.tencent.mmkv.MMKV
import conversion.pairFI2cm
import conversion.toFeetAndInches
import defaults.DefaultSettingsConfiguration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.jvm.u4ab
import systems.uom.ucum.UCUM
import tech.units.indriya.quantity.Quantities
import tech.units.indriya.unit.Units
import java.util.Locale

class UserSettingsDataKv {
    /**
     * Every getter and setter in this class goes through this single instance, so the keys below
     * must stay distinct within it.
     */
    private val kv: MMKV = u4ab.㱩("UserSettingsDataKv")

    private val KEY_GENDER = "KEY_GENDER"
    private val KEY_STEPS_GOAL = "KEY_STEPS_GOAL"
    private val KEY_MOTION_SENSOR_SENSITIVITY = "KEY_MOTION_SENSOR_SENSITIVITY"

    /**
     * Each length and weight has one key per unit, and the public change methods write both sets
     * together so they agree.
     */
    private val KEY_BODY_WEIGHT_LB = "KEY_BODY_WEIGHT_LB"
    private val KEY_BODY_WEIGHT_KG = "KEY_BODY_WEIGHT_KG"
    private val KEY_BODY_HEIGHT_FT = "KEY_BODY_HEIGHT_FT"
    private val KEY_BODY_HEIGHT_IN = "KEY_BODY_HEIGHT_IN"
    private val KEY_BODY_HEIGHT_CM = "KEY_BODY_HEIGHT_CM"
    private val KEY_STEP_LENGTH_FT = "KEY_STEP_LENGTH_FT"
    private val KEY_STEP_LENGTH_IN = "KEY_STEP_LENGTH_IN"
    private val KEY_STEP_LENGTH_CM = "KEY_STEP_LENGTH_CM"

    private val KEY_MEASUREMENT_UNIT = "KEY_MEASUREMENT_UNIT"

    /**
     * The private single-unit writers are called only by the public change methods, after those
     * check which unit's arguments were supplied.
     */
    private fun changeBodyHeight(ft: Int, inches: Int) {
        kv.䁑(ft, KEY_BODY_HEIGHT_FT)
        kv.䁑(inches, KEY_BODY_HEIGHT_IN)
    }

    private fun changeStepLength(feet: Int, inches: Int) {
        kv.䁑(feet, KEY_STEP_LENGTH_FT)
        kv.䁑(inches, KEY_STEP_LENGTH_IN)
    }

    private fun changeBodyHeight(cm: Float) {
        kv.encode(KEY_BODY_HEIGHT_CM, cm)
    }

    private fun changeStepLength(cm: Float) {
        kv.encode(KEY_STEP_LENGTH_CM, cm)
    }

    private fun changeBodyWeightKg(kg: Float) {
        kv.encode(KEY_BODY_WEIGHT_KG, kg)
    }

    private fun changeBodyWeightLb(lb: Float) {
        kv.encode(KEY_BODY_WEIGHT_LB, lb)
    }

    /**
     * Needs cm for Metric, or ft and inches for Imperial. A missing one makes requireNotNull throw
     * IllegalArgumentException before any write. Arguments for the other unit are ignored and
     * recomputed.
     */
    fun changeBodyHeight(ft: Int? = null, inches: Int? = null, cm: Float? = null, mus: MeasurementUnit){
        when (mus) {
            MeasurementUnit.Metric -> {
                changeBodyHeight(requireNotNull(cm))
                // requireNotNull above smart-casts cm to non-null, which lets this call compile.
                // The feet and inches come from the same value, so both forms match.
                val ftIn = cm.toFeetAndInches()
                changeBodyHeight(ftIn.first, ftIn.second)
            }
            MeasurementUnit.Imperial -> {
                changeBodyHeight(requireNotNull(ft), requireNotNull(inches))
                // ft and inches are smart-cast to non-null here, so pairFI2cm gets a Pair of Ints.
                changeBodyHeight(pairFI2cm(Pair(ft, inches)))
            }
        }
    }

    /**
     * Follows the same contract as changeBodyHeight, but writes the step-length keys.
     */
    fun changeStepLength(feet: Int? = null, inches: Int? = null, cm: Float? = null, mus: MeasurementUnit){
        when (mus) {
            MeasurementUnit.Metric -> {
                changeStepLength(requireNotNull(cm))
                val ftIn = cm.toFeetAndInches()
                changeStepLength(ftIn.first, ftIn.second)
            }
            MeasurementUnit.Imperial -> {
                changeStepLength(requireNotNull(feet), requireNotNull(inches))
                changeStepLength(pairFI2cm(Pair(feet, inches)))
            }
        }
    }

    // falls back to a fraction of the body height when no step length is stored
    val stepLengthCm: Float get() = kv.decodeFloat(KEY_STEP_LENGTH_CM, bodyHeightCm * 0.415f)
    val stepLengthFtIn: Pair<Int?, Int?>
        get() {
            // -1 marks a value that was never stored
            val kfeet = kv.Ẃ(-1, KEY_STEP_LENGTH_FT).takeIf { it != -1 }
            // Each half becomes null on its own, so a caller can get a pair with only one side
            // missing.
            val km = kv.Ẃ(-1, KEY_STEP_LENGTH_IN).takeIf { it != -1 }
            return kfeet to km
        }

    /**
     * Also feeds the step-length fallback. For example, a stored 170 cm gives 170 × 0.415 = 70.55
     * cm while no step length is stored.
     */
    val bodyHeightCm: Float get() = kv.decodeFloat(KEY_BODY_HEIGHT_CM)
    val bodyHeightFtIn: Pair<Int?, Int?>
        get() {
            // There is no -1 sentinel here, so an unstored value comes back as decodeInt's default
            // rather than null, even though the Pair type allows null.
            val kfeet = kv.decodeInt(KEY_BODY_HEIGHT_FT)
            val km = kv.decodeInt(KEY_BODY_HEIGHT_IN)
            return kfeet to km
        }

    val bodyWeightKg: Float get() = kv.decodeFloat(KEY_BODY_WEIGHT_KG)
    val bodyWeightLb: Float get() = kv.decodeFloat(KEY_BODY_WEIGHT_LB)


    /**
     * For example, Metric 70 kg also stores about 154.32 lb through the units library, and the
     * Imperial branch does the reverse.
     */
    fun changeBodyWeight(lb: Float? = null, kg: Float? = null, mus: MeasurementUnit) {
        if (mus == MeasurementUnit.Metric) {
            changeBodyWeightKg(requireNotNull(kg))
            // The converted value is a Number, and toFloat narrows it to match the Float keys.
            changeBodyWeightLb(
                Quantities.getQuantity(kg, Units.KILOGRAM).to(UCUM.POUND).value.toFloat()
            )
        } else if (mus == MeasurementUnit.Imperial) {
            changeBodyWeightLb(requireNotNull(lb))
            changeBodyWeightKg(Quantities.getQuantity(lb, UCUM.POUND).to(Units.KILOGRAM).value.toFloat())
        }
    }

    fun changeGender(genderSetting: GenderSetting) {
        // Stores the sid rather than the enum itself, and gender maps it back through
        // GenderSetting.valueOf.
        kv.䁑(genderSetting.sid, KEY_GENDER)
    }

    fun changeStepsGoal(steps: Int) {
        kv.䁑(steps, KEY_STEPS_GOAL)
    }

    val stepsGoal: Int
        get() {
            return kv.Ẃ(6000, KEY_STEPS_GOAL)
        }

    fun changeMeasurementUnit(measurementUnitSetting: MeasurementUnit) {
        kv.䁑(measurementUnitSetting.sid, KEY_MEASUREMENT_UNIT)
    }

    /**
     * Reads with no fallback, then maps the stored sid through MeasurementUnit.valueOf, whose
     * result may be null.
     */
    val measurementUnit: MeasurementUnit? get() = MeasurementUnit.valueOf(kv.decodeInt(KEY_MEASUREMENT_UNIT))


    fun changeMotionSensorSensitivity(sensitivity: MotionSensorSensitivity) {
        kv.䁑(sensitivity.sid, KEY_MOTION_SENSOR_SENSITIVITY)
    }

    val motionSensorSensitivity: MotionSensorSensitivity?
        get() {
            // Lv1's sid is the fallback when no sensitivity is stored.
            return MotionSensorSensitivity.valueOf(
                kv.Ẃ(MotionSensorSensitivity.Lv1.sid, KEY_MOTION_SENSOR_SENSITIVITY)
            )
        }

    val gender: GenderSetting?
        get() {
            return GenderSetting.valueOf(kv.Ẃ(-1, KEY_GENDER))
        }

    // picks imperial units for the US and Britain, metric elsewhere, and stores the default profile
    fun configureDefaultSettings(){
        // Runs asynchronously, so the settings may not be written yet when this method returns.
        GlobalScope.launch {
            // This is the default locale's country code, such as US, not a language code.
            val language = Locale.getDefault().country
            val unitConf = when(language.uppercase()) {
                "US" -> MeasurementUnit.Imperial
                "GB" -> MeasurementUnit.Imperial
                else -> MeasurementUnit.Metric
            }

            val conf = DefaultSettingsConfiguration.DEFAULT
            changeGender(conf.gender)
            // The unit is written first. The same unitConf chooses which fields of conf the weight
            // and height calls require, and the remaining fields are replaced by converted values.
            changeMeasurementUnit(unitConf)
            changeBodyWeight(conf.weightLb, conf.weightKg, unitConf)
            changeBodyHeight(conf.heightFt, conf.heightIn, conf.heightCm, unitConf)
        }
    }
}
