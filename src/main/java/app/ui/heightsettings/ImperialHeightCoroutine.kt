package app.ui.heightsettings

import androidx.compose.runtime.MutableState
import app.ui.height.saveHeightCoroutine
import app.welvevan.AdManager
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv

/** The height save of the height dialog: app.ui.height.saveHeightCoroutine. */
suspend fun ImperialHeightCoroutine(
    store: AdManager,
    unitState: MutableState<MeasurementUnit?>,
    settings: UserSettingsDataKv,
    metricHeight: MutableState<Float?>,
    feetHeight: MutableState<Int?>,
    inchesHeight: MutableState<Int?>,
    onSaved: () -> Unit,
) = saveHeightCoroutine(store, unitState, settings, metricHeight, feetHeight, inchesHeight, onSaved)
