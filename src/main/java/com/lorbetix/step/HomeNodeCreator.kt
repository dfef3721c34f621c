/*
 * Rebuilds a HomeNode by handing the same Parcel to HomeArgs.CREATOR, so the node reads nothing
 * beyond what that creator consumes.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable

class HomeNodeCreator : Parcelable.Creator<HomeNode> {

    override fun createFromParcel(parcel: Parcel): HomeNode =
        HomeNode(
            args = HomeNode.HomeArgs.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<HomeNode?> = arrayOfNulls(size)
}
