/*
 * Stores the height in the currently selected unit, then hands the completion callback to the ad
 * manager under the "save_height" key.
 */
package app.ui.height

import androidx.compose.runtime.MutableState
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import app.welvevan.AdManager

suspend fun saveHeightCoroutine(store: AdManager,unitState: MutableState<MeasurementUnit?>,
                             settings: UserSettingsDataKv,
                             metricHeight: MutableState<Float?>,
                             feetHeight: MutableState<Int?>,
                             inchesHeight: MutableState<Int?>,
                             onSaved: () -> Unit){
    // With no unit selected, no height is stored, but the ad step and callback hand-off still run.
    if (unitState.value != null) {
        val unit = unitState.value!!
        if (unit == MeasurementUnit.Metric)
            settings.changeBodyHeight(cm = metricHeight.value, mus = unitState.value!!)
        else if (unit == MeasurementUnit.Imperial)
            settings.changeBodyHeight(feetHeight.value, inchesHeight.value, mus = unitState.value!!)
    }

    // onSaved is not called here directly; when it runs depends on runAds.
    store.runAds("save_height", { onSaved() })
}
