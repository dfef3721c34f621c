/*
 * Checks that UserSettingsDataKv stores body measures entered in either unit system so both can be
 * read back. It also checks that unset values read as defaults and that input lacking the chosen
 * unit's value is refused. Each test gets a fresh instance after MMKV is set up with the test
 * application's context.
 */
package com.lorbetix.step.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSettingsDataKvTest {
    private lateinit var settings: UserSettingsDataKv

    @Before
    fun setUp() {
        // MMKV has to be initialized before the store is built, because the store reads and writes
        // through it.
        MMKV.initialize(ApplicationProvider.getApplicationContext<Context>())
        settings = UserSettingsDataKv()
    }

    @Test
    fun metricInputIsStoredInBothUnitSystems() {
        settings.changeBodyHeight(cm = 170f, mus = MeasurementUnit.Metric)
        settings.changeBodyWeight(kg = 70f, mus = MeasurementUnit.Metric)
        settings.changeMeasurementUnit(MeasurementUnit.Metric)

        assertEquals(170f, settings.bodyHeightCm)
        // 170 cm is 66.93 in, or 5 ft 6.93 in, so the expected 5 to 7 means the inches come back
        // rounded to whole.
        assertEquals(5 to 7, settings.bodyHeightFtIn)
        // 70 kg × 2.2046 gives about 154.32 lb, which is within the 0.1 tolerance.
        assertEquals(154.3f, settings.bodyWeightLb, 0.1f)
        assertEquals(MeasurementUnit.Metric, settings.measurementUnit)
        // no step length stored: 0.415 of the height
        assertEquals(70.55f, settings.stepLengthCm, 0.01f)
    }

    @Test
    fun imperialInputIsStoredInBothUnitSystems() {
        settings.changeStepLength(feet = 2, inches = 4, mus = MeasurementUnit.Imperial)
        settings.changeBodyWeight(lb = 154.3f, mus = MeasurementUnit.Imperial)

        assertEquals(2 to 4, settings.stepLengthFtIn)
        // 2 ft 4 in is 28 in, and 28 × 2.54 gives 71.12 cm.
        assertEquals(71.12f, settings.stepLengthCm, 0.01f)
        // 154.3 lb ÷ 2.2046 gives about 69.99 kg.
        assertEquals(70f, settings.bodyWeightKg, 0.05f)
    }

    @Test
    fun unsetValuesReadAsTheirDefaults() {
        // An unset goal reads 6000, while gender and unit read null rather than a default choice.
        assertEquals(6000, settings.stepsGoal)
        assertNull(settings.gender)
        assertNull(settings.measurementUnit)
        assertEquals(null to null, settings.stepLengthFtIn)
        settings.changeGender(GenderSetting.Female)
        settings.changeStepsGoal(8000)
        assertEquals(GenderSetting.Female, settings.gender)
        assertEquals(8000, settings.stepsGoal)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aMissingValueForTheChosenUnitIsRefused() {
        // Metric is chosen but only feet and inches are given, so with no cm value the call is
        // expected to throw IllegalArgumentException.
        settings.changeBodyHeight(ft = 5, inches = 7, mus = MeasurementUnit.Metric)
    }
}
