/*
 * Lists three permissions with their current state from PermissionsViewModel and lets the user ask
 * for any one that is not yet granted. The view model comes from Koin, and its state flow is
 * collected as Compose state, so each row redraws when a grant changes. A tap on a row becomes a
 * request only while that permission is off; the switch only mirrors the state. The node writes
 * itself as a single placeholder int that DialogNodeCreator with code 10 reads back.
 */
package com.lorbetix.step.ui.screen.permissionsmanager

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialogs.DialogNodeCreator
import app.profile.OnResumeEffect
import app.remote.ActivityRecognitionPermissionRequester
import app.util.findActivity
import com.lorbetix.step.R
import com.lorbetix.step.ScreenDestinationNode
import com.roudikk.guia.core.Navigator
import org.koin.androidx.compose.koinViewModel
import permissions.PermissionsViewModel

/**
 * The Profile tab's permissions manager: physical activity, protected app and notification rows,
 * each showing whether it is granted and asking for it on a tap.
 */
object PermissionsManagerNode : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) {
        val viewModel = koinViewModel<PermissionsViewModel>()
        val state by viewModel.state.collectAsState()
        val context = LocalContext.current
        // The permission state is built during composition so that the row's plain click handler
        // can pass it on to the view model.
        val activityRecognition = ActivityRecognitionPermissionRequester.rememberPermissionState()
        // Refresh runs on each resume, so a grant made in system settings shows up when the user
        // returns.
        OnResumeEffect { viewModel.refresh(context) }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.text_manage_permissions), fontSize = 20.sp)
            PermissionRow(
                state.activityRecognition, R.string.permissions_required_text_physical_activity,
                R.string.permissions_required_text_track_your_fitness_movements
            ) { viewModel.requestActivityRecognition(context, activityRecognition) }
            PermissionRow(state.batteryOptimizationIgnored, R.string.text_protected_app, R.string.text_ignore_battery_optimization) {
                viewModel.requestIgnoreBatteryOptimization(context)
            }
            PermissionRow(state.notificationsEnabled, R.string.text_notification, R.string.notify_when_your_coin_amount_changes) {
                // Without an Activity the notification request is skipped silently.
                context.findActivity()?.let(viewModel::requestNotifications)
            }
        }
    }

    override fun describeContents(): Int = 0

    // One placeholder int, which DialogNodeCreator(10) reads back.
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = DialogNodeCreator(10) as Parcelable.Creator<PermissionsManagerNode>
}

/** One permission: its title and what it is for, and a switch that is on once it is granted; a tap asks for it. */
@Composable
private fun PermissionRow(granted: Boolean, title: Int, description: Int, request: () -> Unit) {
    Spacer(Modifier.height(16.dp))
    // onValueChange ignores the new value: tapping a granted row does nothing, so no permission
    // can be turned off from here.
    Row(
        Modifier.fillMaxWidth().toggleable(value = granted, onValueChange = { if (!granted) request() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(title), fontSize = 16.sp)
            Text(stringResource(description), fontSize = 13.sp)
        }
        // A null onCheckedChange leaves the switch display-only; taps are handled by the row's
        // toggleable.
        Switch(checked = granted, onCheckedChange = null)
    }
}
