/*
 * Rebuilds Game2Node.Game2Args from a Parcel by reading a single int as the notification flag.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

class Game2ArgsCreator : Parcelable.Creator<Game2Node.Game2Args> {

    /**
     * Any nonzero int counts as true, so 0 gives false and both 1 and -1 give true.
     */
    override fun createFromParcel(parcel: Parcel): Game2Node.Game2Args =
        Game2Node.Game2Args(
            navFromNotification = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<Game2Node.Game2Args?> = arrayOfNulls(size)
}
