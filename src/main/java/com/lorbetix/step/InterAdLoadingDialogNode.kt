/*
 * Singleton dialog destination that draws nothing itself here. When composed, it calls
 * CoroutineHelper.Init() and starts an effect running DaysSerializer with the navigator and null.
 * Like the other argument-free nodes, it flattens to a marker int and is rebuilt by
 * ParcelCreator(16).
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import actions.DaysSerializer
import com.roudikk.guia.core.Dialog
import navigation.DialogOptions
import navigation.Navigator
import parcel.ParcelCreator
import app.proxy.CoroutineHelper

object InterAdLoadingDialogNode : DialogDestinationNode(
    DialogOptions(6)
) {

    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) {
        // This call runs every time Content recomposes, unlike the effect on the next line.
        CoroutineHelper.Init()
        // Keyed on Unit, the effect starts once when the dialog enters composition and is
        // cancelled when it leaves. Recomposition does not restart it.
        LaunchedEffect(Unit, DaysSerializer(navigator, null))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // an object has no state; only a marker value is written
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<InterAdLoadingDialogNode> = ParcelCreator(16)
}
