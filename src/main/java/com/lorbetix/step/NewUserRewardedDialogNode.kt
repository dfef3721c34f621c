/*
 * Declares a dialog destination, built with DialogConfig(6), that passes its adBizEnable flag and
 * a navigator-bound NodeActionLambda to the composable it shows.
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

data class NewUserRewardedDialogNode(val adBizEnable: Boolean): DialogDestinationNode(DialogConfig(6)) {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        app.jvm.u4ab.ᇧ(
            adBizEnable,
            NodeActionLambda(navigator, 11),
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The flag is the node's only state and is written as 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (adBizEnable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewUserRewardedDialogNode> = NodeCreator(19)
    }
}
