/*
 * Singleton dialog destination for the coupon-redeemed success dialog. Because it has no fields,
 * it writes just the int 1 to a parcel and relies on NodeCreator(8) to map that back to this
 * object.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

import com.roudikk.guia.core.Dialog

import androidx.compose.runtime.Composable

import common.Helpers

import navigation.DialogOptions
import navigation.Navigator

import parcel.NodeCreator

import dialogs.NavigatorCallback

object CouponRedeemedSuccessDialogNode :
    DialogDestinationNode(DialogOptions(6)), Parcelable {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        Helpers.CouponRedeemedSuccessDialog(
            NavigatorCallback(navigator, 1)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CouponRedeemedSuccessDialogNode> = NodeCreator(8)
}
