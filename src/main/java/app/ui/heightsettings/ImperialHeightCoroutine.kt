package app.ui.heightsettings

import androidx.compose.runtime.MutableState
import app.welvevan.AdManager
import app.welvevan.launchAd
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv

/** The height save of the height dialog, as app.ui.height.saveHeightCoroutine. */
suspend fun ImperialHeightCoroutine(
    store: AdManager,
    unitState: MutableState<MeasurementUnit?>,
    settings: UserSettingsDataKv,
    metricHeight: MutableState<Float?>,
    feetHeight: MutableState<Int?>,
    inchesHeight: MutableState<Int?>,
    onSaved: () -> Unit,
) {
    when (unitState.value) {
        MeasurementUnit.Metric -> settings.changeBodyHeight(cm = metricHeight.value, mus = MeasurementUnit.Metric)
        MeasurementUnit.Imperial -> settings.changeBodyHeight(feetHeight.value, inchesHeight.value, mus = MeasurementUnit.Imperial)
        null -> Unit
    }
    store.launchAd("save_height", onSaved)
}
