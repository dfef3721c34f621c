/*
 * Lets Android rebuild Game1Node from a parcel by reading its Game1Args through their own CREATOR.
 * newArray returns a null-filled array of the requested size.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

class Game1NodeCreator : Parcelable.Creator<Game1Node> {
    /** The node parcel holds only its args. */
    override fun createFromParcel(parcel: Parcel): Game1Node =
        Game1Node(args = Game1Node.Game1Args.CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int): Array<Game1Node?> = arrayOfNulls(size)
}
