/*
 * Rebuilds RewardedDialogArgs from a Parcel by reading a string and then two ints, in that order.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

class RewardedDialogArgsCreator :
    Parcelable.Creator<RewardedDialogNode.RewardedDialogArgs> {

    /**
     * The reads must follow the order the fields were written in: from, coins, times. A null
     * string becomes an empty from.
     */
    override fun createFromParcel(parcel: Parcel): RewardedDialogNode.RewardedDialogArgs =
        RewardedDialogNode.RewardedDialogArgs(
            from = parcel.readString().orEmpty(),
            coins = parcel.readInt(),
            times = parcel.readInt()
        )

    override fun newArray(size: Int): Array<RewardedDialogNode.RewardedDialogArgs?> =
        arrayOfNulls(size)
}
