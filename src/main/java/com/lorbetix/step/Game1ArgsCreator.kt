/*
 * Rebuilds Game1Node.Game1Args from a Parcel by reading a single int as the notification flag.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

class Game1ArgsCreator : Parcelable.Creator<Game1Node.Game1Args> {

    /**
     * Any nonzero int counts as true, so 0 gives false and both 1 and -1 give true.
     */
    override fun createFromParcel(parcel: Parcel): Game1Node.Game1Args =
        Game1Node.Game1Args(
            navFromNotification = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<Game1Node.Game1Args?> = arrayOfNulls(size)
}
