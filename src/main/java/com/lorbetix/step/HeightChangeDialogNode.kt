/*
 * Singleton dialog destination with no arguments. It renders HeightChangeDialog with a dismiss
 * callback, NavigatorLambda with 8, and flattens to a single marker int.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import actions.NavigatorLambda
import com.roudikk.guia.core.Dialog
import height.HeightChangeDialog
import navigation.DialogOptions
import navigation.Navigator
import parcel.ParcelCreator

object HeightChangeDialogNode : DialogDestinationNode(
    DialogOptions(6)
) {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        HeightChangeDialog(
            hideHeightChangeDialogLambda = NavigatorLambda(
                navigator, 8
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // an object has no state; only a marker value is written
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    /**
     * It has the same layout as GenderChangeDialogNode. Only the creator's int (15) and the
     * dismiss int (8) separate the two.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<HeightChangeDialogNode> = ParcelCreator(15)
}
