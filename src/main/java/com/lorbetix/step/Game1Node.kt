/*
 * Screen destination that shows the first game screen, passing it this node's arguments and the
 * navigator. Its parcel form is only its arguments, and Game1Args writes one int, so the whole
 * node flattens to that single int, which Game1NodeCreator and Game1ArgsCreator must read back in
 * the same layout.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import game1.Game1Composables
import navigation.Navigator

data class Game1Node(
    val args: Game1Args
) : ScreenDestinationNode() {

    @Composable
    override fun renderContent(navigator: Navigator) {
        Game1Composables.Game1Screen(
            args = args,
            navigator = navigator
        )
    }

    data class Game1Args(
        val navFromNotification: Boolean
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The boolean is stored as 1 or 0 because Parcel gets a plain int here; for example,
            // true is written as the int 1.
            dest.writeInt(
                if (navFromNotification) 1 else 0
            )
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Game1Args> = Game1ArgsCreator()
        }
    }

    /**
     * Nothing else is written, so the node's parcel bytes are the same as its args' bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        args.writeToParcel(
            dest, flags
        )
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game1Node> = Game1NodeCreator()
    }
}
