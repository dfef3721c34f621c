package battery

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorbetix.step.R
import widgets.PermissionDialog

/** Asks to exempt the app from battery optimization: confirm opens the system's request. */
@Composable
fun IgnoreBatteryOptimizationDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, dismissOnClickOutside: Boolean) =
    PermissionDialog(
        stringResource(R.string.text_ignore_battery_optimization),
        stringResource(R.string.text_protected_app),
        onDismiss, onConfirm, dismissOnClickOutside,
    )
