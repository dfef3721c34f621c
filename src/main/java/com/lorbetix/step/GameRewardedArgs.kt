/*
 * Parcelable bundle of a game, a coin count and a times count, used as the reward dialog's
 * arguments. It is written as one string followed by two ints.
 */
package com.lorbetix.step

import android.os.Parcel
import android.os.Parcelable
import game.GameADT
import parcel.ParcelCreator

data class GameRewardedArgs(
    val gameADT: GameADT,
    val coins: Int,
    val times: Int
) : Parcelable {

    /**
     * The write order is name, coins, times, and reading must follow the same order. Neither int
     * is range-checked here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(
            gameADT.name
        )

        dest.writeInt(
            coins
        )

        dest.writeInt(
            times
        )
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameRewardedArgs> = ParcelCreator(12)
    }

}
