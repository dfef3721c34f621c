/*
 * Edits the step length on a settings page. The unit, centimetres, feet and inches are held in
 * remembered states that the drawing lambda and the save action share. After the first
 * composition, the states are filled once from the stored settings; until then the unit is null
 * and every length is 0. Confirm launches the save action in the composition's coroutine scope and
 * hands it the ad manager, the settings, all four states and dismiss.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.page.SettingsPage
import app.ui.steplength.SaveStepLengthAction
import app.ui.steplength.StepLengthLambda
import app.welvevan.AdManager
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import conversion.toFeetAndInches
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The step-length dialog: loads the stored step length in the stored unit (centimetres, or feet
 * and inches, derived from centimetres where unset), and on Confirm saves it (both unit systems)
 * and shows the "save_step_length" interstitial before [dismiss].
 */
@Composable
fun StepLengthDialog(dismiss: () -> Unit) {
    val settings = koinInject<UserSettingsDataKv>()
    val adManager = koinInject<AdManager>()
    val scope = rememberCoroutineScope()
    val unitState = remember { mutableStateOf<Any?>(null) }
    val stepLength = remember { mutableFloatStateOf(0f) }
    val feet = remember { mutableIntStateOf(0) }
    val inches = remember { mutableIntStateOf(0) }
    // A stored feet or inches value takes priority; only a missing one falls back to the value
    // derived from centimetres. Example: 70 cm with no stored feet or inches gives 70 / 2.54 =
    // 27.56, which rounds to 28 inches, so 2 ft 4 in.
    LaunchedEffect(Unit) {
        val cm = settings.stepLengthCm
        val (storedFeet, storedInches) = settings.stepLengthFtIn
        val derived = cm.toFeetAndInches()
        stepLength.floatValue = cm
        feet.intValue = storedFeet ?: derived.first
        inches.intValue = storedInches ?: derived.second
        unitState.value = settings.measurementUnit
    }
    // The lambda is remembered, so the same instance, reading the same state objects, is reused
    // across recompositions.
    val content = remember { StepLengthLambda(unitState, stepLength, feet, inches) }
    SettingsPage(dismiss, dismiss, {
        scope.launch { SaveStepLengthAction(adManager, unitState, settings, stepLength, feet, inches, dismiss)(this) }
    }) {
        // The lambda is invoked as a composable, with the current composer and changed flags of 0.
        content(currentComposer, 0)
    }
}
