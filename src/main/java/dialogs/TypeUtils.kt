/*
 * Two settings-page dialogs that read and write through stores injected by Koin. The unit dialog
 * keeps the chosen unit in remembered state, which UnitSettingsContent edits, and stores it only
 * on confirm. The notification dialog records every way of leaving it as one permission request,
 * saving the current epoch seconds and an incremented counter in ConfigRepository's prefs. It then
 * either closes, or opens the notification settings and then closes.
 */
package dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.remote.ConfigRepository
import app.remote.readInt
import app.remote.writeInt
import app.remote.writeLong
import app.settings.UnitSettingsContent
import app.theme.SecondaryTextColor
import app.ui.page.SettingsPage
import app.ui.picker.PickerTitle
import app.util.findActivity
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import kotlinx.datetime.Clock
import org.koin.compose.koinInject

/** The release build's holder of two dialog bodies. */
object TypeUtils {

    /** The measure-unit dialog: picks imperial or metric; Confirm stores the unit and closes. */
    @Composable
    fun MeasureUnitChangeDialog(dismiss: () -> Unit) {
        val settings = koinInject<UserSettingsDataKv>()
        // When no unit is stored, the picker starts on Metric. Because of remember, later changes
        // to the store do not reset the choice while the dialog is open.
        val unitState = remember { mutableStateOf(settings.measurementUnit ?: MeasurementUnit.Metric) }
        SettingsPage(dismiss, dismiss, {
            settings.changeMeasurementUnit(unitState.value)
            dismiss()
        }) {
            UnitSettingsContent(unitState)
        }
    }

    /**
     * The in-app notification-permission dialog (shown after two declined system prompts): Confirm
     * sends the user to the app's notification settings, then closes. Each answer counts as a request
     * with its time, as a system prompt does: the next dialog waits 12 h, and after the fifth request none comes.
     */
    @Composable
    fun NotificationPermissionRequesterDialog(dismiss: () -> Unit) {
        val requester = koinInject<ConfigRepository>()
        val context = LocalContext.current
        // answered wraps a close action so that the request is recorded before the action runs.
        // The time goes to latestRequestSeconds, and requestTimes goes up by one from the value
        // readInt returns, for example from 2 to 3.
        val answered = { then: () -> Unit ->
            {
                requester.prefs.writeLong(Clock.System.now().epochSeconds, "latestRequestSeconds")
                requester.prefs.writeInt(requester.prefs.readInt(0, "requestTimes") + 1, "requestTimes")
                then()
            }
        }
        // Both close callbacks and the confirm callback are wrapped, so each answer counts as one
        // request.
        SettingsPage(answered(dismiss), answered(dismiss), answered {
            // If findActivity returns null, the settings screen is not opened, but the dialog
            // still closes.
            context.findActivity()?.let { requester.openNotificationSettings(it) }
            dismiss()
        }) {
            PickerTitle(stringResource(R.string.text_notification))
            Text(
                stringResource(R.string.notify_when_your_coin_amount_changes),
                Modifier.fillMaxWidth().padding(16.dp),
                color = SecondaryTextColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}
