/*
 * Hosts the weight picker in a settings page. Both states start null until the loader fills them
 * from the stored settings, and Confirm launches the save in the dialog's own coroutine scope.
 */
package prompts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.page.SettingsPage
import app.ui.weight.BodyWeightLoader
import app.ui.weight.SaveBodyWeight
import app.ui.weight.WeightPickerContent
import app.welvevan.AdManager
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The weight dialog: loads the stored weight in the stored unit, lets the ruler change it, and on
 * Confirm saves it (both unit systems) and shows the "save_weight" interstitial before [dismiss].
 */
@Composable
fun WeightDialog(dismiss: () -> Unit) {
    val settings = koinInject<UserSettingsDataKv>()
    val adManager = koinInject<AdManager>()
    val scope = rememberCoroutineScope()
    val unitState = remember { mutableStateOf<MeasurementUnit?>(null) }
    val weightState = remember { mutableStateOf<Float?>(null) }
    // Keyed on Unit, so the load runs once each time the dialog enters composition.
    LaunchedEffect(Unit) { BodyWeightLoader(settings, unitState, weightState)(this) }
    // The save job belongs to the remembered scope, so it is cancelled if the dialog leaves
    // composition first.
    SettingsPage(dismiss, dismiss, { scope.launch { SaveBodyWeight(adManager, unitState, settings, weightState, dismiss)(this) } }) {
        WeightPickerContent(unitState, weightState)
    }
}
