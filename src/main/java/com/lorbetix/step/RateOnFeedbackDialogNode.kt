/*
 * Declares a stateless dialog destination with DialogConfig(6) that passes a navigator-bound
 * NodeActionLambda to the composable it renders.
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

object RateOnFeedbackDialogNode : DialogDestinationNode(DialogConfig(6)) {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        app.jvm.u4ab.㸫(NodeActionLambda(navigator, 15))
    }

    override fun describeContents(): Int = 0

    /**
     * No fields exist, so a fixed 1 is the whole parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RateOnFeedbackDialogNode> = NodeCreator(23)
}
