/*
 * Packages a height save as a plain no-argument function, so it can be passed wherever a () ->
 * Unit callback is expected. Each call launches a fresh coroutine in the given scope, so repeated
 * calls start independent saves that may overlap.
 */
package app.ui.height

import androidx.compose.runtime.MutableState
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import app.welvevan.AdManager
import app.ui.heightsettings.ImperialHeightCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All state holders are kept by reference, so the saved values are the ones present when the
 * launched coroutine reads them, not when invoke was called.
 */
class HeightSaveAction(
    private val scope: CoroutineScope,
    private val store: AdManager,
    private val unitState: MutableState<MeasurementUnit?>,
    private val settings: UserSettingsDataKv,
    private val metricHeight: MutableState<Float?>,
    private val feetHeight: MutableState<Int?>,
    private val inchesHeight: MutableState<Int?>,
    private val onSaved: () -> Unit,
    private val switchIndex:Int
) : () -> Unit {
    // switchIndex 0 launches this screen's save routine, any other value the alternate one
    override fun invoke() {
        // switchIndex 0 saves through saveHeightCoroutine. Any other value uses
        // ImperialHeightCoroutine.
        if(switchIndex == 0){
            scope.launch {
                saveHeightCoroutine(
                    store,unitState, settings, metricHeight, feetHeight, inchesHeight,onSaved
                )
            }
        }else{
            scope.launch {
                ImperialHeightCoroutine(
                    store,unitState, settings, metricHeight,
                    feetHeight, inchesHeight,onSaved
                )
            }
        }


    }
}
