/*
 * Dialog destination that shows the cash-redeemed success dialog with a cash text and an account
 * string, and hands it a NavigatorCallback built around the navigator.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

import com.roudikk.guia.core.Dialog

import androidx.compose.runtime.Composable

import navigation.DialogOptions
import navigation.Navigator

import parcel.NodeCreator

import screens.RedeemDialogs

import dialogs.NavigatorCallback

data class CashRedeemedSuccessDialogNode(
    val cashText: String, val accountAddress: String
) : DialogDestinationNode(DialogOptions(6)), Parcelable {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        RedeemDialogs.CashRedeemedSuccessDialog(
            cashText, accountAddress, NavigatorCallback(navigator, 0)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both strings are written in declaration order, and NodeCreator(7) must read them back in
     * that same order to rebuild the node.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cashText)
        out.writeString(accountAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashRedeemedSuccessDialogNode> = NodeCreator(7)
    }
}
