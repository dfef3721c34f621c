/*
 * Shows a sensitivity slider with four whole positions and keeps a float position that is rounded
 * after every move. The level is read from that position, and its label and number are shown above
 * the slider. Confirm writes the level to the user settings before closing.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import app.theme.PrimaryTextColor
import app.ui.page.SettingsPage
import app.ui.picker.PickerTitle
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.MotionSensorSensitivity
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import kotlin.math.roundToInt
import org.koin.compose.koinInject

/** The label of a sensitivity level, as the Profile tab shows it. */
@Composable
fun sensitivityLabel(level: MotionSensorSensitivity): String = when (level) {
    MotionSensorSensitivity.Lv0 -> stringResource(R.string.text_low)
    // Lv1 and Lv2 share the medium label. The number shown next to the label is what tells them
    // apart.
    MotionSensorSensitivity.Lv1, MotionSensorSensitivity.Lv2 -> stringResource(R.string.text_medium)
    MotionSensorSensitivity.Lv3 -> stringResource(R.string.text_high)
}

/** The sensitivity dialog: a slider over the levels Lv0 to Lv3; Confirm stores the level and closes. */
@Composable
fun MotionSensorSensitivityDialog(dismiss: () -> Unit) {
    // The settings store is resolved through Koin during composition.
    val settings = koinInject<UserSettingsDataKv>()
    var position by remember {
        // The slider starts at the stored level's sid, or at Lv1's sid when nothing is stored yet.
        // It is remembered, so recomposing does not reset it.
        mutableFloatStateOf((settings.motionSensorSensitivity ?: MotionSensorSensitivity.Lv1).sid.toFloat())
    }
    // The rounded position is looked up as a level. If the lookup gives null, the dialog uses Lv1.
    val level = MotionSensorSensitivity.valueOf(position.roundToInt()) ?: MotionSensorSensitivity.Lv1
    SettingsPage(dismiss, dismiss, {
        // The level is saved before dismiss runs, so closing the dialog cannot skip the write.
        settings.changeMotionSensorSensitivity(level)
        dismiss()
    }) {
        PickerTitle(stringResource(R.string.text_sensitivity))
        // Shows the label followed by the level number in brackets, such as the medium label with
        // (Lv2).
        Text("${sensitivityLabel(level)} (Lv${level.sid})", Modifier.padding(top = 12.dp), color = PrimaryTextColor)
        // A range of 0 to 3 with 2 steps gives the stops 0, 1, 2 and 3. The change handler also
        // rounds, so a drag to 1.6 stores 2.
        Slider(
            value = position,
            onValueChange = { position = it.roundToInt().toFloat() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            valueRange = 0f..3f,
            steps = 2,
            colors = SliderDefaults.colors(thumbColor = AccentColor, activeTrackColor = AccentColor),
        )
    }
}
