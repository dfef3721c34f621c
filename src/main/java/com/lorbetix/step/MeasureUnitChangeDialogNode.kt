/*
 * Declares a stateless dialog destination that renders TypeUtils.MeasureUnitChangeDialog with a
 * NodeActionLambda bound to the navigator, and parcels itself as one constant int.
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

object MeasureUnitChangeDialogNode : DialogDestinationNode() {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        TypeUtils.MeasureUnitChangeDialog(NodeActionLambda(navigator, 9))
    }

    override fun describeContents(): Int = 0

    /**
     * The singleton has no fields, so a fixed 1 is all it writes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MeasureUnitChangeDialogNode> = NodeCreator(17)
}
