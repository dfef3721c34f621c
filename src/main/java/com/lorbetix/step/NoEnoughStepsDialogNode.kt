/*
 * Declares a stateless dialog destination with DialogConfig(6) that shows
 * EventTracker.NoEnoughStepsDialog, which reaches the navigator through a NodeActionLambda.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import lambdas.NodeActionLambda
import navigation.DialogConfig
import navigation.Navigator
import parcel.NodeCreator
import tracking.EventTracker

object NoEnoughStepsDialogNode : DialogDestinationNode(DialogConfig(6)) {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        EventTracker.NoEnoughStepsDialog(NodeActionLambda(navigator, 13))
    }

    override fun describeContents(): Int = 0

    /**
     * No fields exist to save, so one fixed 1 is written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoEnoughStepsDialogNode> = NodeCreator(21)
}
