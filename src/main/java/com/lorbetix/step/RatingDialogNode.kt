/*
 * Declares a stateless dialog destination with DialogConfig(6) whose rating dialog gets two
 * navigator-bound callbacks.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import app.dialogs.DialogNavigationLambda
import lambdas.NodeActionLambda
import navigation.DialogConfig
import navigation.Navigator
import parcel.NodeCreator
import app.proxy.CoroutineHelper

object RatingDialogNode : DialogDestinationNode(DialogConfig(6)) {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        // The dialog receives a NodeActionLambda for its own actions and a separate
        // DialogNavigationLambda for the forced app-rate path, both acting on the same navigator.
        CoroutineHelper.RatingDialog(
            dialog = NodeActionLambda(navigator, 16),
            onForceAppRate = DialogNavigationLambda(navigator, 14),
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RatingDialogNode> = NodeCreator(24)
}
