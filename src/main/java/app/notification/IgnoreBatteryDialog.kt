/*
 * Builds a Material AlertDialog from string resources. Its two buttons only run callbacks, and the
 * dialog stays on screen for as long as the caller keeps composing it.
 */
package app.notification

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.lorbetix.step.R

/**
 * Offers to exempt the app from battery optimisation: Go runs [activator], Close runs [dismiss];
 * a tap outside dismisses only when [dismissOnClickOutside].
 */
@Composable
fun IgnoreBatteryDialog(dismiss: () -> Unit, activator: () -> Unit, dismissOnClickOutside: Boolean) {
    // onDismissRequest is dismiss, so a back press, and an outside tap when dismissOnClickOutside
    // is true, run the same callback as Close.
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(stringResource(R.string.text_protected_app)) },
        text = { Text(stringResource(R.string.text_ignore_battery_optimization)) },
        confirmButton = { TextButton(onClick = activator) { Text(stringResource(R.string.text_go)) } },
        dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.text_close)) } },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    )
}
