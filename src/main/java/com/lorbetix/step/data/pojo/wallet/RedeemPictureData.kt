/*
 * Pairs a picture id with an unlock flag, maps the id to a drawable resource, and passes both
 * through a Parcel as two Ints.
 */
package com.lorbetix.step.data.pojo.wallet

import android.os.Parcel
import android.os.Parcelable
import com.lorbetix.step.R

data class RedeemPictureData(
    val id: Int,
    val unlock: Boolean = false
) : Parcelable {
    /**
     * Ids 1 to 7 each get their own image; any other id, including 0, negative values and 8, falls
     * back to picture 8.
     */
    val drawableRes: Int
        get() = when (id) {
            1 -> R.drawable.img_redeem_picture_1
            2 -> R.drawable.img_redeem_picture_2
            3 -> R.drawable.img_redeem_picture_3
            4 -> R.drawable.img_redeem_picture_4
            5 -> R.drawable.img_redeem_picture_5
            6 -> R.drawable.img_redeem_picture_6
            7 -> R.drawable.img_redeem_picture_7
            else -> R.drawable.img_redeem_picture_8
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The Boolean is stored as 1 or 0, and the id always comes first, which is the order
        // createFromParcel reads.
        dest.writeInt(if (unlock) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemPictureData> {
            override fun createFromParcel(src: Parcel) = RedeemPictureData(
                id = src.readInt(),
                unlock = src.readInt() != 0
            )

            override fun newArray(size: Int): Array<RedeemPictureData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
