/*
 * Two full-screen guide pages ask the user for a permission, one for activity recognition and one
 * for notifications. Both render the shared GuidePermissionScreen: a tap anywhere starts the
 * request and then pops the page at once, without waiting for the user's answer. Each node writes
 * itself by hand as one int. Its CREATOR is a DialogNodeCreator with its own code, 8 or 9, which
 * rebuilds the node from that int.
 */
package com.lorbetix.step.ui.screen.guidepermissions

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialogs.DialogNodeCreator
import app.remote.ActivityRecognitionPermissionRequester
import app.remote.ConfigRepository
import app.util.findActivity
import com.lorbetix.step.R
import com.lorbetix.step.ScreenDestinationNode
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import org.koin.compose.koinInject

/** Guide to the physical-activity permission: says what to allow; a tap asks for it and goes back. */
object GuideActivityRecognitionPermissionNode : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) {
        val context = LocalContext.current
        val permission = ActivityRecognitionPermissionRequester.rememberPermissionState()
        GuidePermissionScreen(R.string.permissions_required_text_physical_activity, R.string.permissions_required_text_track_your_fitness_movements) {
            // With a null permission state nothing is requested, but the page still closes below.
            permission?.let { ActivityRecognitionPermissionRequester.requestOrOpenSettings(context, it) }
            navigator.pop()
        }
    }

    override fun describeContents(): Int = 0

    // One placeholder int, which DialogNodeCreator(8) reads back.
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = DialogNodeCreator(8) as Parcelable.Creator<GuideActivityRecognitionPermissionNode>
}

/** Guide to the notification permission: says what to allow; a tap asks through ConfigRepository (forced: no 12 h gap) and goes back. */
data class GuideNotificationPermissionScreenNode(val needForce: Boolean) : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) {
        val context = LocalContext.current
        val requester = koinInject<ConfigRepository>()
        GuidePermissionScreen(R.string.text_notification, R.string.notify_when_your_coin_amount_changes) {
            // With no Activity found nothing is requested, yet the page still pops.
            context.findActivity()?.let { requester.requestPermission(it, needForce) }
            navigator.pop()
        }
    }

    override fun describeContents(): Int = 0

    // needForce as an int, which DialogNodeCreator(9) reads back.
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (needForce) 1 else 0)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = DialogNodeCreator(9) as Parcelable.Creator<GuideNotificationPermissionScreenNode>
    }
}

@Composable
private fun GuidePermissionScreen(title: Int, description: Int, allow: () -> Unit) {
    // clickable comes before padding, so the padded margin is tappable too.
    Column(Modifier.fillMaxSize().clickable(onClick = allow).padding(16.dp)) {
        Text(stringResource(title), fontSize = 20.sp)
        Text(stringResource(description), fontSize = 16.sp)
    }
}
