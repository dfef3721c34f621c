/*
 * Rebuilds a RedeemedCouponNode from a parcel by reading two ints, in order, into a Coupon, so the
 * writer must put them in the same order. newArray returns a null-filled array of the requested
 * size.
 */
package app.dialogs

import android.os.Parcel
import android.os.Parcelable

import com.lorbetix.step.RedeemedCouponNode
import com.lorbetix.step.ui.screen.withdraw.RedeemedPrize

class RedeemedCouponNodeCreator : Parcelable.Creator<RedeemedCouponNode> {
    override fun createFromParcel(parcel: Parcel): RedeemedCouponNode {
        val coupon = RedeemedPrize.Coupon(parcel.readInt(), parcel.readInt())
        return RedeemedCouponNode(coupon)
    }

    override fun newArray(size: Int): Array<RedeemedCouponNode?> {
        return arrayOfNulls(size)
    }
}
