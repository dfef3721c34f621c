/*
 * Rebuilds a Cash prize from a parcel by reading two ints in the order the constructor takes them,
 * which LoadPrizeList fills as coins then amount.
 */
package com.lorbetix.step.ui.screen.withdraw

import android.os.Parcel
import android.os.Parcelable

class CashParcelCreator : Parcelable.Creator<RedeemedPrize.Cash> {

    override fun createFromParcel(parcel: Parcel): RedeemedPrize.Cash = with(parcel) {
        RedeemedPrize.Cash(readInt(), readInt())
    }

    override fun newArray(size: Int) = arrayOfNulls<RedeemedPrize.Cash>(size)
}
