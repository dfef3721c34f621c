/*
 * Declares a stateless dialog destination that shows
 * TypeUtils.NotificationPermissionRequesterDialog, which uses a NodeActionLambda to act on the
 * navigator.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import dialogs.TypeUtils
import lambdas.NodeActionLambda
import navigation.Navigator
import parcel.NodeCreator

object NotificationPermissionRequesterDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        TypeUtils.NotificationPermissionRequesterDialog(NodeActionLambda(navigator, 14))
    }

    override fun describeContents(): Int = 0

    /**
     * Being a field-less singleton, it writes only a fixed 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NotificationPermissionRequesterDialogNode> = NodeCreator(22)
}
