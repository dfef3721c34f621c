/*
 * Singleton screen destination that renders a composable with three navigator-backed callbacks and
 * carries no arguments. Its parcel form is one marker int, and ParcelCreator(10) rebuilds it.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.dialogs.GameRewardedLambda
import actions.NavigatorLambda
import actions.ServiceHandle
import navigation.Navigator
import parcel.ParcelCreator

object Game3Node : ScreenDestinationNode() {

    @Composable
    override fun renderContent(navigator: Navigator) {
        // These use ints 4, 1 and 1, where Game2Node uses 3, 0 and 0 for the same three callback
        // classes.
        app.jvm.u4ab.ἅ(
            NavigatorLambda(
                navigator, 4
            ),

            ServiceHandle(
                navigator, 1
            ),

            GameRewardedLambda(
                navigator, 1
            )
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // an object has no state; only a marker value is written
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    /**
     * The int given to the shared ParcelCreator differs for each type in these files, running from
     * 10 to 16.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Game3Node> = ParcelCreator(10)

}
