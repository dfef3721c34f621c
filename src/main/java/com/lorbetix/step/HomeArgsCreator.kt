/*
 * Rebuilds HomeNode.HomeArgs from a Parcel. The tab index is read as a raw int with no range
 * check.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

class HomeArgsCreator : Parcelable.Creator<HomeNode.HomeArgs> {

    override fun createFromParcel(parcel: Parcel): HomeNode.HomeArgs =
        HomeNode.HomeArgs(
            tabIndex = parcel.readInt()
        )

    override fun newArray(size: Int): Array<HomeNode.HomeArgs?> = arrayOfNulls(size)
}
