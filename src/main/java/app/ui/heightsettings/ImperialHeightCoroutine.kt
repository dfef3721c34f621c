/*
 * Saves the body height in the selected unit, then calls the ad manager's launchAd with the
 * save_height tag and onSaved.
 */
package app.ui.heightsettings

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.welvevan.AdManager
import app.welvevan.launchAd
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv

/** The height save of the height dialog, for primitive Compose states: as app.ui.height.saveHeightCoroutine. */
suspend fun ImperialHeightCoroutine(
    store: AdManager,
    unitState: MutableState<MeasurementUnit?>,
    settings: UserSettingsDataKv,
    metricHeight: MutableFloatState,
    feetHeight: MutableIntState,
    inchesHeight: MutableIntState,
    onSaved: () -> Unit,
) {
    when (unitState.value) {
        // In Metric the float centimetres are saved and the feet and inch states are not read.
        MeasurementUnit.Metric -> settings.changeBodyHeight(cm = metricHeight.floatValue, mus = MeasurementUnit.Metric)
        MeasurementUnit.Imperial -> settings.changeBodyHeight(feetHeight.intValue, inchesHeight.intValue, mus = MeasurementUnit.Imperial)
        // With no unit chosen nothing is saved, but launchAd is still called with onSaved.
        null -> Unit
    }
    store.launchAd("save_height", onSaved)
}
