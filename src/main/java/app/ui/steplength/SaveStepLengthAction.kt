/*
 * Saves the step length for the current measurement unit, then starts an ad under the key
 * save_step_length and passes onSaved as its callback. Metric stores only the float length and
 * Imperial only feet and inches, each together with the unit itself.
 */
package app.ui.steplength

import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv

import app.welvevan.AdManager
import app.welvevan.launchAd

import u232.u2c45

import u31fd.*
import u31fd.u1f81_2
import u31fd.u27d
import u31fd.u2d5f
import u31fd.uc86

class SaveStepLengthAction(
    private val store: AdManager,
    private val unitState: u27d,
    private val settings: UserSettingsDataKv,
    private val stepLengthFloat: u2d5f,
    private val feetState: u1157,
    private val inchState: u1157,
    private val onSaved: () -> Unit
) : suspend (u2c45) -> Unit {

    override suspend fun invoke(scope: u2c45) {
        // Stores the step length in the fields of the selected unit.
        if ((unitState.value as MeasurementUnit?) != null) {
            when ((unitState.value as MeasurementUnit?)!!) {
                MeasurementUnit.Metric -> settings.changeStepLength(
                    null,
                    null,
                    (stepLengthFloat as u1f81_2).㱫(),
                    (unitState.value as MeasurementUnit?)!!
                )

                // The float slot gets null here, so the settings receive either a float length or
                // a feet and inch pair, never both.
                MeasurementUnit.Imperial -> settings.changeStepLength(
                    (feetState as uc86).㱫(),
                    (inchState as uc86).㱫(),
                    null,
                    (unitState.value as MeasurementUnit?)!!
                )

                else -> {}
            }
        }
        // Reached even when the unit is null and nothing was stored.
        store.launchAd("save_step_length", { onSaved() })
    }
}
