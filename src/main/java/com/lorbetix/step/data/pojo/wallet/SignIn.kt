/*
 * Records which of the seven weekdays, Sunday through Saturday, are set, and passes them through a
 * Parcel as seven 0 or 1 Ints in a fixed day order.
 */
package com.lorbetix.step.data.pojo.wallet

import android.os.Parcel
import android.os.Parcelable

data class SignIn(
    val sun: Boolean = false,
    val mon: Boolean = false,
    val tue: Boolean = false,
    val wed: Boolean = false,
    val thu: Boolean = false,
    val fri: Boolean = false,
    val sat: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignIn> {
            // The reads must follow the same Sunday to Saturday order as writeToParcel. Any
            // nonzero Int counts as true, so an order mismatch shifts days without any error.
            override fun createFromParcel(src: Parcel) = SignIn(
                sun = src.readInt() != 0,
                mon = src.readInt() != 0,
                tue = src.readInt() != 0,
                wed = src.readInt() != 0,
                thu = src.readInt() != 0,
                fri = src.readInt() != 0,
                sat = src.readInt() != 0,
            )

            override fun newArray(size: Int): Array<SignIn?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Boolean takes a whole Int. For example, with only mon set, this writes
        // 0,1,0,0,0,0,0.
        dest.writeInt(if (sun) 1 else 0)
        dest.writeInt(if (mon) 1 else 0)
        dest.writeInt(if (tue) 1 else 0)
        dest.writeInt(if (wed) 1 else 0)
        dest.writeInt(if (thu) 1 else 0)
        dest.writeInt(if (fri) 1 else 0)
        dest.writeInt(if (sat) 1 else 0)
    }
}
