/*
 * Rebuilds a Game2Node by handing the same Parcel to Game2Args.CREATOR, so the node reads nothing
 * beyond what that creator consumes.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

class Game2NodeCreator : Parcelable.Creator<Game2Node> {
    override fun createFromParcel(parcel: Parcel): Game2Node =
        Game2Node(
            args = Game2Node.Game2Args.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<Game2Node?> = arrayOfNulls(size)
}
