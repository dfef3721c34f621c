/*
 * Singleton dialog destination whose content is drawn by a helper that receives a
 * NavigatorCallback with index 2. Like the other field-less nodes, it parcels as just the int 1
 * and relies on NodeCreator(9) to restore it.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

import com.roudikk.guia.core.Dialog

import androidx.compose.runtime.Composable

import app.jvm.u4ab

import navigation.DialogOptions
import navigation.Navigator

import parcel.NodeCreator

import dialogs.NavigatorCallback

object ExchangeCoinsDialogNode : DialogDestinationNode(DialogOptions(6)),
    Parcelable {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        u4ab.ᆒ(NavigatorCallback(navigator, 2))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExchangeCoinsDialogNode> = NodeCreator(9)
}
