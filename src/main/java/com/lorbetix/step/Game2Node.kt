/*
 * Screen destination for the second game. It renders Game2Screen with its arguments and three
 * callback objects, each built from the same navigator and an int. Like Game1Node, it flattens to
 * its arguments only: one int holding the 1/0 form of navFromNotification.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.dialogs.GameRewardedLambda
import actions.NavigatorLambda
import actions.ServiceHandle
import app.game2.ui.Game2Composables
import navigation.Navigator

data class Game2Node(
    val args: Game2Args
) : ScreenDestinationNode() {

    @Composable
    override fun renderContent(navigator: Navigator) {
        // Each callback class here is also built with other ints in other nodes (NavigatorLambda
        // with 3 to 8, ServiceHandle with 0 to 2), so the int is what tells these instances apart.
        // Keep each pairing as it is.
        Game2Composables.Game2Screen(
            args = args,

            navUp = NavigatorLambda(
                navigator, 3
            ),

            openNoRemainingTimeDialog = ServiceHandle(
                navigator, 0
            ),

            openRewardedDialog = GameRewardedLambda(
                navigator, 0
            )
        )
    }

    data class Game2Args(
        val navFromNotification: Boolean
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This single int is the args' whole parcel form; false becomes 0.
            dest.writeInt(
                if (navFromNotification) 1 else 0
            )
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Game2Args> = Game2ArgsCreator()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        args.writeToParcel(
            dest, flags
        )
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game2Node> = Game2NodeCreator()
    }
}
