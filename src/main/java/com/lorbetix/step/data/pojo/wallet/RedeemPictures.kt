/*
 * Wraps an ordered list of picture entries and offers a starting set. It parcels the list as a
 * size prefix followed by each entry's own fields, and rebuilds it by reading that count first.
 */
package com.lorbetix.step.data.pojo.wallet

import android.os.Parcel
import android.os.Parcelable

data class RedeemPictures(
    val list: List<RedeemPictureData>
) : Parcelable {
    companion object {
        /**
         * Holds ids 1 to 8, and every entry takes the default unlock value of false.
         */
        val Default = RedeemPictures(
            listOf(
                RedeemPictureData(1),
                RedeemPictureData(2),
                RedeemPictureData(3),
                RedeemPictureData(4),
                RedeemPictureData(5),
                RedeemPictureData(6),
                RedeemPictureData(7),
                RedeemPictureData(8),
            )
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemPictures> {
            override fun createFromParcel(src: Parcel): RedeemPictures {
                // The count written first sets how many entries to read. For example, a count of 3
                // reads six Ints as three id and flag pairs.
                val count = src.readInt()
                return RedeemPictures(
                    list = ArrayList<RedeemPictureData>(count).apply {
                        repeat(count) {
                            add(RedeemPictureData.CREATOR.createFromParcel(src))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RedeemPictures?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        // Entries are written in list order, so the reader rebuilds the same order.
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
