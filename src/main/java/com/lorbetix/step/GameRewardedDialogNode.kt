/*
 * Dialog destination that shows GameRewardedDialog for its GameRewardedArgs, with a dismiss
 * callback built from NavigatorLambda with 6. It flattens to its arguments only.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import actions.NavigatorLambda
import com.roudikk.guia.core.Dialog
import navigation.DialogOptions
import navigation.Navigator
import parcel.ParcelCreator
import rewarded.GameRewardedDialog

data class GameRewardedDialogNode(
    val args: GameRewardedArgs
) : DialogDestinationNode(
    DialogOptions(6)
) {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        GameRewardedDialog(
            args = args,

            hideGameRewardedDialogLambda = NavigatorLambda(
                navigator, 6
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The node's bytes are exactly the args' bytes (string, int, int), yet it is rebuilt
        // through ParcelCreator(13) rather than the args' 12.
        args.writeToParcel(
            dest, flags
        )
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameRewardedDialogNode> = ParcelCreator(13)
    }
}
