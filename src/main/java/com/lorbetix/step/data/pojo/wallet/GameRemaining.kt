/*
 * Holds a day-start time in seconds and a remaining count, and passes them through an Android
 * Parcel as a Long then an Int.
 */
package com.lorbetix.step.data.pojo.wallet

import android.os.Parcel
import android.os.Parcelable

data class GameRemaining(
    val dayStartInstantSeconds: Long = 0,
    val remainingTimes: Int = 0
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameRemaining> {
            // The reads must match writeToParcel's order exactly, Long before Int; swapping them
            // would misread the bytes.
            override fun createFromParcel(src: Parcel) = GameRemaining(
                src.readLong(),
                src.readInt()
            )

            override fun newArray(size: Int): Array<GameRemaining?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(dayStartInstantSeconds)
        dest.writeInt(remainingTimes)
    }
}
