/*
 * Singleton dialog destination with no arguments. It renders genderScreen with a dismiss callback,
 * NavigatorLambda with 7, and flattens to a single marker int.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import actions.NavigatorLambda
import com.roudikk.guia.core.Dialog
import gender.genderScreen
import navigation.DialogOptions
import navigation.Navigator
import parcel.ParcelCreator

object GenderChangeDialogNode: DialogDestinationNode(
    DialogOptions(6)
) {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        genderScreen(
            hideGenderChangeDialogLambda = NavigatorLambda(
                navigator, 7
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // an object has no state; only a marker value is written
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<GenderChangeDialogNode> = ParcelCreator(14)
}
