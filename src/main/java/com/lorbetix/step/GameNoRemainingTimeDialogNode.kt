/*
 * Dialog destination tied to one GameADT value. It renders BinaryAction with that value and a
 * dismiss callback, and it flattens to the value's name string alone.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import actions.NavigatorLambda
import com.roudikk.guia.core.Dialog
import game.GameADT
import navigation.DialogOptions
import navigation.Navigator
import parcel.ParcelCreator
import reward.BinaryAction

/**
 * Every dialog destination in these files passes DialogOptions(6) to its base class.
 */
data class GameNoRemainingTimeDialogNode(
    val gameADT: GameADT
) : DialogDestinationNode(
    DialogOptions(6)
) {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        BinaryAction(
            gameADT = gameADT,
            hideGameNoRemainingTimeDialogLambda = NavigatorLambda(navigator, 5)
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is stored, so reading it back means turning that string into a GameADT
        // value again. ParcelCreator(11) handles this node.
        dest.writeString(
            gameADT.name
        )
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameNoRemainingTimeDialogNode> = ParcelCreator(11)
    }
}
