/*
 * Builds the height dialog from four remembered states that start null and are filled once from
 * UserSettingsDataKv. HeightPickerContent edits those states, and HeightSaveAction holds the same
 * states, so Confirm saves whatever the picker last wrote.
 */
package height

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.height.HeightPickerContent
import app.ui.height.HeightSaveAction
import app.ui.page.SettingsPage
import app.welvevan.AdManager
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import org.koin.compose.koinInject

/**
 * The height dialog: loads the stored height in the stored unit (centimetres, or feet and
 * inches), and on Confirm saves it (both unit systems) and shows the "save_height" interstitial
 * before closing.
 */
@Composable
fun HeightChangeDialog(hideHeightChangeDialogLambda: () -> Unit) {
    val settings = koinInject<UserSettingsDataKv>()
    val adManager = koinInject<AdManager>()
    val scope = rememberCoroutineScope()
    // Null means not yet loaded; the picker and the save action see null until the effect below
    // has run.
    val unitState = remember { mutableStateOf<MeasurementUnit?>(null) }
    val metricHeight = remember { mutableStateOf<Float?>(null) }
    val feetHeight = remember { mutableStateOf<Int?>(null) }
    val inchesHeight = remember { mutableStateOf<Int?>(null) }
    // Keyed on Unit, so the stored values load once when the dialog enters composition, and
    // recompositions don't overwrite the user's edits.
    LaunchedEffect(Unit) {
        metricHeight.value = settings.bodyHeightCm
        feetHeight.value = settings.bodyHeightFtIn.first
        inchesHeight.value = settings.bodyHeightFtIn.second
        unitState.value = settings.measurementUnit
    }
    // Remembered with no keys, so one action object, holding these same state holders, lasts for
    // the life of the dialog.
    val save = remember {
        HeightSaveAction(scope, adManager, unitState, settings, metricHeight, feetHeight, inchesHeight, hideHeightChangeDialogLambda, 0)
    }
    SettingsPage(hideHeightChangeDialogLambda, hideHeightChangeDialogLambda, save) {
        HeightPickerContent(unitState, metricHeight, feetHeight, inchesHeight)
    }
}
