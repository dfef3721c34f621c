/*
 * Declares a stateless dialog destination whose Content shows
 * CoroutineHelper.MotionSensorSensitivityChangeDialog, wired to the navigator through a
 * NodeActionLambda, and which parcels as one constant int.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Dialog
import lambdas.NodeActionLambda
import navigation.Navigator
import parcel.NodeCreator
import app.proxy.CoroutineHelper

object MotionSensorSensitivityChangeDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        CoroutineHelper.MotionSensorSensitivityChangeDialog(NodeActionLambda(navigator, 10))
    }

    override fun describeContents(): Int = 0

    /**
     * With no fields to save, this writes only a fixed 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MotionSensorSensitivityChangeDialogNode> = NodeCreator(18)
}
